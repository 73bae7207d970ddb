/*
 * Handles the redeem reply for ExchangeVipViewModel, sending the redeemed entity to submitLiveData
 * or a message to the toast.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 提交兑换
 */
class ExchangeVipSubmitCallback(private val viewModel:ExchangeVipViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // A 401 raises only the expired signal; on other failures submitLiveData is left
        // unchanged.
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        val responseEntity=o as ExchangeVipResponseEntity?
        if(responseEntity!=null&&responseEntity.code==1) viewModel.submitLiveData.postValue(responseEntity.exchangeVipEntity)
        else viewModel.toastLiveData.postValue(responseEntity?.msg)
    }
}
