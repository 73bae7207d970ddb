/*
 * Handles the reply to an email code request for UserRegisterViewModel. Only a response with code
 * 1 puts its data field on codeLiveData. Failures and other codes post null there and the message
 * as a toast.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class RegisterByEmailGetCodeCallback(val viewModel: UserRegisterViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        viewModel.codeLiveData.postValue(null)
        viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        val entity = o as PublicResponseEntity?
        if (entity == null || entity.code != 1) {
            viewModel.codeLiveData.postValue(null)
            viewModel.toastLiveData.postValue(entity?.msg)
            return
        }
        viewModel.codeLiveData.postValue(entity.data)
    }
}
