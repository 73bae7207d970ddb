/*
 * Code 1 posts null to bindLiveData and then to expiredLiveData. Any other code or non-401 failure
 * posts the response or failure message to bindLiveData instead. A 401 failure posts only to
 * expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UserBindMobileViewModelSubmitCallback(private val viewModel: UserBindMobileViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.bindLiveData.postValue(null)
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.bindLiveData.postValue(resp?.msg)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.bindLiveData.postValue(msg)
        }
    }
}
