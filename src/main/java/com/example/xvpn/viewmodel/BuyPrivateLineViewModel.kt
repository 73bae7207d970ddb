/*
 * Holds the LiveData that the private-line purchase screen observes, and starts requests on
 * BuyModel. Each request gets a new callback object bound to this view model, and that callback
 * posts the result later. The methods here start only the purchase-list and payment-method
 * requests. orderLiveData, payLiveData and statusLiveData are written by the other BuyPrivateLine
 * callbacks in this package.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.entity.PayTypeEntity
import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.model.BuyModel

/**
 * 独享线路消费
 */
class BuyPrivateLineViewModel : BaseViewModel() {
    /**
     * DataModel
     */
    var buyModel=BuyModel()

    /**
     * 购买列表
     */
    var buyLiveData=MutableLiveData<List<BuyEntity>>()

    /**
     * 购买独享线路
     */
    var orderLiveData=MutableLiveData<OrderResponseEntity>()

    /**
     * Payment methods; this receives null after a non-401 failure or an empty reply.
     */
    var payTypeLiveData=MutableLiveData<List<PayTypeEntity>>()

    /**
     * 第三方支付
     */
    var payLiveData=MutableLiveData<ThirdPayResponseEntity>()

    /**
     * 订单状态
     */
    var statusLiveData=MutableLiveData<String>()

    /**
     * 获取购买列表
     */
    fun buyList(){
        buyModel.buyList(BuyPrivateLineBuyListCallback(this))
    }

    /**
     * 获取支付方式
     */
    fun payTypeList(token:String?){
        // token is passed through unchanged, including null.
        buyModel.payTypeList(token,BuyPrivateLinePayTypeListCallback(this))
    }
}
