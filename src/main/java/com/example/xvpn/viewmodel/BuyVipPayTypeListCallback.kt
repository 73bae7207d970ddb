/*
 * Delivers the VIP screen's payment-method list to payTypeLiveData, taking it out of
 * PayTypeResponseEntity.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PayTypeResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 获取支付方式
 */
class BuyVipPayTypeListCallback(private val viewModel:BuyVipViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.payTypeLiveData.postValue(null)
    }

    override fun onSuccess(o: Any?) {
        val responseEntity=o as PayTypeResponseEntity?
        viewModel.payTypeLiveData.postValue(responseEntity?.payTypeEntityList)
    }
}
