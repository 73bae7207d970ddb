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

    /**
     * 发送验证码. "Null" stands for the stored access token, which the request interceptor puts in.
     */
    fun getCode(email: String) {
        userModel.bindEmailSend("Null", email, UserBindEmailViewModelGetCodeCallback(this))
    }

    /**
     * 绑定. No password is asked for, so an empty one is sent and the account keeps its own.
     */
    fun bind(email: String, code: String, authCode: String?) {
        userModel.bindEmailSubmit("Null", email, code, authCode, "", UserBindEmailViewModelSubmitCallback(this))
    }
}
