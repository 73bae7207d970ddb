/*
 * Reports third-party payment results to BuyVipViewModel through payLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 第三方支付
 */
class BuyVipPayTypeSubmitCallback(private val viewModel:BuyVipViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // There is no 401 check here: every failure posts null to payLiveData and then shows msg
        // as a toast.
        viewModel.payLiveData.postValue(null)
        viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        viewModel.payLiveData.postValue(o as ThirdPayResponseEntity?)
    }
}
