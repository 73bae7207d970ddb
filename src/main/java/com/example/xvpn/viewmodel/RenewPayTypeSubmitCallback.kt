/*
 * Posts the payment submission response to payLiveData without checking its code. A failure of any
 * code posts null there and its message to toastLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.http.ApiCallback

class RenewPayTypeSubmitCallback(private val viewModel: RenewPrivateLineViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        viewModel.payLiveData.postValue(null)
        viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(response: Any?) {
        val entity = response as ThirdPayResponseEntity?
        viewModel.payLiveData.postValue(entity)
    }
}
