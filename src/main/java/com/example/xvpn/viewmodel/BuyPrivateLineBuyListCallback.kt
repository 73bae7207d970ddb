/*
 * Feeds the outcome of the purchase-list request into BuyPrivateLineViewModel: a 401 raises its
 * expired signal, while any other failure posts null to buyLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.http.ApiCallback

/**
 * 获取购买列表
 */
class BuyPrivateLineBuyListCallback(private val viewModel:BuyPrivateLineViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.buyLiveData.postValue(null)
    }

    override fun onSuccess(o: Any?) {
        // A null body also posts null, so observers see one empty case for both a failure and an
        // empty reply.
        viewModel.buyLiveData.postValue(o as List<BuyEntity>?)
    }
}
