package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * 使用手机号找回密码视图模型
 */
class UserForgotByMobileViewModel : BaseViewModel() {
    var userModel = UserModel()

    /**
     * Null means the code request failed; the reason is sent through the toast.
     */
    var codeLiveData = MutableLiveData<String?>()
    var submitLiveData = MutableLiveData<String?>()
}
