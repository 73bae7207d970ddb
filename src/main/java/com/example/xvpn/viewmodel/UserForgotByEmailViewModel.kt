/*
 * Resets a password by email in two calls. getCode publishes the code request's result on
 * codeLiveData, and forgot sends that result back with the code and the new password.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * 使用电子邮箱找回密码视图模型
 */
class UserForgotByEmailViewModel : BaseViewModel() {
    var userModel = UserModel()

    var codeLiveData = MutableLiveData<String?>()
    var submitLiveData = MutableLiveData<String?>()

    /**
     * 发送验证码; codeLiveData gets the authCode to send back with forgot
     */
    fun getCode(email: String) {
        userModel.resetPwdByEmailSend(email, UserForgotByEmailViewModelGetCodeCallback(this))
    }

    /**
     * 重置密码
     */
    fun forgot(email: String, code: String, pwd: String, authCode: String?) {
        // UserModel.resetPwdByEmailSubmit takes authCode before pwd, the reverse of the parameter
        // order in forgot.
        userModel.resetPwdByEmailSubmit(email, code, authCode, pwd, UserForgotByEmailViewModelSubmitCallback(this))
    }
}
