/*
 * This treats a 401 like any other failure, so codeLiveData gets null and the message goes to
 * toastLiveData. Only a response with code 1 posts its data to codeLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UserForgotByMobileViewModelGetCodeCallback(private val viewModel: UserForgotByMobileViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.codeLiveData.postValue(resp.data)
        } else {
            viewModel.codeLiveData.postValue(null)
            viewModel.toastLiveData.postValue(resp?.msg)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        viewModel.codeLiveData.postValue(null)
        viewModel.toastLiveData.postValue(msg)
    }
}
