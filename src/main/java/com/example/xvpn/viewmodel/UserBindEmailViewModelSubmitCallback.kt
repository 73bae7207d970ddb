/*
 * On code 1 this posts null to bindLiveData and then to expiredLiveData, so a successful bind also
 * raises the signal that a 401 raises. Other codes and non-401 failures only send the message to
 * toastLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UserBindEmailViewModelSubmitCallback(private val viewModel: UserBindEmailViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.bindLiveData.postValue(null)
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.toastLiveData.postValue(resp?.msg)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.toastLiveData.postValue(msg)
        }
    }
}
