/*
 * Posts the order response to orderLiveData unchanged, without checking its code. Any failure
 * posts null.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.http.ApiCallback

class RenewLineAloneBuyCallback(private val viewModel: RenewPrivateLineViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        }
        // This runs for 401 too, so both expiredLiveData and orderLiveData receive a value.
        viewModel.orderLiveData.postValue(null)
    }

    override fun onSuccess(response: Any?) {
        val entity = response as OrderResponseEntity?
        viewModel.orderLiveData.postValue(entity)
    }
}
