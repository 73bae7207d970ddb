/*
 * Starts the check-in request on UserModel; CheckInSubmitCallback posts the outcome to
 * submitLiveData.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * 签到
 */
class CheckInViewModel:BaseViewModel()  {
    /**
     * DATA
     */
    var userModel= UserModel()

    /**
     * 提交签到
     */
    var submitLiveData= MutableLiveData<Boolean>()

    /**
     * 提交签到
     */
    fun submit(token:String?){
        // token is forwarded unchanged, including null.
        userModel.signIn(token,CheckInSubmitCallback(this))
    }
}
