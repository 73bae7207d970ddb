/*
 * Turns an order-status reply into statusLiveData for BuyVipViewModel: null marks a paid order and
 * a string carries the message to show.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 查询订单状态
 */
class BuyVipBuyOrderStatusCallback(private val viewModel:BuyVipViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // A 401 raises only the expired signal; any other failure posts msg as the status text.
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.statusLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        val responseEntity=o as PublicResponseEntity?
        if(responseEntity!=null&&responseEntity.code==1) viewModel.statusLiveData.postValue(null)
        else viewModel.statusLiveData.postValue(responseEntity?.msg)
    }
}
