/*
 * Reports an order-status check to PayTypeViewModel through statusLiveData. Code 1 posts null.
 * Another code or a non-401 failure posts the message that came with it, and a 401 posts to
 * expiredLiveData instead.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class PayTypeBuyOrderStatusCallback(private val viewModel: PayTypeViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.statusLiveData.postValue(msg)
        }
    }

    override fun onSuccess(response: Any?) {
        val entity = response as PublicResponseEntity?
        if (entity?.code == 1) {
            viewModel.statusLiveData.postValue(null)
        } else {
            viewModel.statusLiveData.postValue(entity?.msg)
        }
    }
}
