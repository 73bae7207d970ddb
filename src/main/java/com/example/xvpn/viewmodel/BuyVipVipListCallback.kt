/*
 * Feeds the VIP list reply into BuyVipViewModel.buyLiveData and sends a 401 to the expired signal.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.http.ApiCallback

/**
 * 获取VIP列表
 */
class BuyVipVipListCallback(private val viewModel:BuyVipViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // A non-401 failure posts null, so the list observer must handle a missing list.
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.buyLiveData.postValue(null)
    }

    override fun onSuccess(o: Any?) {
        viewModel.buyLiveData.postValue(o as List<BuyEntity>?)
    }
}
