package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * 绑定电子邮箱视图模型
 */
class UserBindEmailViewModel : BaseViewModel() {
    var userModel = UserModel()

    /**
     * Holds the data from a successful code request; null means the request failed.
     */
    var codeLiveData = MutableLiveData<String?>()
    var bindLiveData = MutableLiveData<String?>()
}
