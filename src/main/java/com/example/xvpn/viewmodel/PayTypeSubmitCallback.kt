/*
 * Delivers the result of a payment submission to PayTypeViewModel. Code 1 posts the whole response
 * to payLiveData. Otherwise it posts null there and the message to toastLiveData. A 401 gets no
 * special handling here.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.http.ApiCallback

class PayTypeSubmitCallback(private val viewModel: PayTypeViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        viewModel.payLiveData.postValue(null)
        viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(response: Any?) {
        val entity = response as ThirdPayResponseEntity?
        if (entity?.code == 1) {
            viewModel.payLiveData.postValue(entity)
        } else {
            viewModel.payLiveData.postValue(null)
            viewModel.toastLiveData.postValue(entity?.msg)
        }
    }
}
