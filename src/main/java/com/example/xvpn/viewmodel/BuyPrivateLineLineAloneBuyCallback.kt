/*
 * Routes the private-line purchase reply: the order goes to orderLiveData, a 401 raises the
 * expired signal, and other failures post msg as a toast.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 购买独享线路
 */
class BuyPrivateLineLineAloneBuyCallback(private val viewModel:BuyPrivateLineViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        viewModel.orderLiveData.postValue(o as OrderResponseEntity?)
    }
}
