/*
 * Turns the guest-login reply into view model updates. A LoginResponseEntity with code 1 goes to
 * loginLiveData. A failed call or any other code posts null there and the message to
 * toastLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.http.ApiCallback

class GuestLoginCallback(val viewModel: UserLoginViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        viewModel.loginLiveData.postValue(null)
        viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        val entity = o as LoginResponseEntity?
        if (entity == null || entity.code != 1) {
            viewModel.loginLiveData.postValue(null)
            viewModel.toastLiveData.postValue(entity?.msg)
            return
        }
        viewModel.loginLiveData.postValue(entity)
    }
}
