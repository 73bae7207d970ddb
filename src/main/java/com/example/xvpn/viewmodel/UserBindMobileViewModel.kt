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

    /**
     * 发送验证码. "Null" stands for the stored access token, which the request interceptor puts in.
     */
    fun getCode(phone: String) {
        userModel.bindMobileSend("Null", phone, UserBindMobileViewModelGetCodeCallback(this))
    }

    /**
     * 绑定. No password is asked for, so an empty one is sent and the account keeps its own.
     */
    fun bind(phone: String, code: String, authCode: String?) {
        userModel.bindMobileSubmit("Null", phone, code, authCode, "", UserBindMobileViewModelSubmitCallback(this))
    }
}
