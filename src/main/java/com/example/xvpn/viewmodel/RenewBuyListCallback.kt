/*
 * Posts the list of items to buy to RenewPrivateLineViewModel.buyLiveData. It expects the response
 * to be the list itself, not a wrapper with a code.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.http.ApiCallback

class RenewBuyListCallback(private val viewModel: RenewPrivateLineViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.buyLiveData!!.postValue(null)
        }
    }

    override fun onSuccess(response: Any?) {
        val entityList = response as List<BuyEntity?>?
        viewModel.buyLiveData!!.postValue(entityList)
    }
}
