package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * 绑定手机号视图模型
 */
class UserBindMobileViewModel : BaseViewModel() {
    var userModel = UserModel()

    /**
     * Null means the code request failed; no message is posted with it.
     */
    var codeLiveData = MutableLiveData<String?>()
    var bindLiveData = MutableLiveData<String?>()
}
