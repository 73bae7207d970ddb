/*
 * Reports a submission's outcome on tgflSkSubmitLiveData. Code 1 posts the response's data, while
 * other codes, a null response and non-401 failures post null and drop the message. A 401 goes to
 * expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class Share2ViewModelTgflSkSubmitCallback(private val viewModel: Share2ViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.tgflSkSubmitLiveData.postValue(resp.data)
        } else {
            viewModel.tgflSkSubmitLiveData.postValue(null)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.tgflSkSubmitLiveData.postValue(null)
        }
    }
}
