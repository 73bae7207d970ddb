/*
 * Starts a password change through UserModel.changePwd. The outcome comes back on updateLiveData,
 * as null for success or a message for failure, or on expiredLiveData when the failure code is
 * 401.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData

import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

class UserPasswordViewModel : BaseViewModel() {

    var userModel = UserModel()
    var updateLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Changes the password; the result arrives on updateLiveData through UpdatePasswordCallback.
     */
    fun updatePassword(token: String?, oldPwd: String, newPwd: String) {
        userModel.changePwd(token, oldPwd, newPwd, UpdatePasswordCallback(this))
    }
}
