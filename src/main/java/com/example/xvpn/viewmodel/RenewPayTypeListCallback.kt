/*
 * Posts the payment-method list from the response without checking its code. A null response posts
 * null, a 401 goes to expiredLiveData, and other failures post null.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PayTypeResponseEntity
import com.example.xvpn.http.ApiCallback

class RenewPayTypeListCallback(private val viewModel: RenewPrivateLineViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.payTypeLiveData.postValue(null)
        }
    }

    override fun onSuccess(response: Any?) {
        val entity = response as PayTypeResponseEntity?
        viewModel.payTypeLiveData.postValue(entity?.payTypeEntityList)
    }
}
