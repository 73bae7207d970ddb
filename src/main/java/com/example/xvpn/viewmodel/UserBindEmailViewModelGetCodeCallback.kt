/*
 * Code 1 posts the response's data to codeLiveData. Otherwise codeLiveData gets null and the
 * message, from the response or the failure, goes to toastLiveData. A 401 failure posts only to
 * expiredLiveData, so codeLiveData keeps its last value.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UserBindEmailViewModelGetCodeCallback(private val viewModel: UserBindEmailViewModel) : ApiCallback {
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
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.codeLiveData.postValue(null)
            viewModel.toastLiveData.postValue(msg)
        }
    }
}
