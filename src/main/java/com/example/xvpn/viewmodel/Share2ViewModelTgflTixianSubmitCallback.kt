/*
 * On code 1 the server's message goes to tgflTixianSubmitLiveData. Otherwise the message, whether
 * from the response or from the failure, goes to toastLiveData, and a 401 failure posts only to
 * expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class Share2ViewModelTgflTixianSubmitCallback(private val viewModel: Share2ViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.tgflTixianSubmitLiveData.postValue(resp.msg)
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
