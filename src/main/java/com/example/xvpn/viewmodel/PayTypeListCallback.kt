/*
 * Turns the result of the payment-method request into a value on PayTypeViewModel. Code 1 posts
 * the list of methods, 401 posts to expiredLiveData, and any other failure, code or null response
 * posts null.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PayTypeResponseEntity
import com.example.xvpn.http.ApiCallback

class PayTypeListCallback(private val viewModel: PayTypeViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.payTypeLiveData.postValue(null)
        }
    }

    override fun onSuccess(response: Any?) {
        val entity = response as PayTypeResponseEntity?
        if (entity?.code == 1) {
            viewModel.payTypeLiveData.postValue(entity.payTypeEntityList)
        } else {
            viewModel.payTypeLiveData.postValue(null)
        }
    }
}
