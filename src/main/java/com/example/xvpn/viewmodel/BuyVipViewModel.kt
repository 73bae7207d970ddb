/*
 * Drives VIP purchase and renewal. Each method starts a BuyModel request with a new callback, and
 * that callback posts the reply to the matching LiveData field here. The calls are independent,
 * and nothing in this class ties one reply to the next request. Every callback except the
 * payment-submit callback sends a 401 to the shared expired signal instead of its own field.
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
 * 购买VIP,续费
 */
class BuyVipViewModel : BaseViewModel() {
    /**
     * DataModel
     */
    var buyModel=BuyModel()

    /**
     * 购买列表
     */
    var buyLiveData=MutableLiveData<List<BuyEntity>>()

    /**
     * 提交购买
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
     * 获取VIP列表
     */
    fun vipList(){
        // This calls the same BuyModel.buyList request as the private-line screen, but the result
        // goes to this model's buyLiveData.
        buyModel.buyList(BuyVipVipListCallback(this))
    }

    /**
     * 获取支付方式
     */
    fun payTypeList(token:String?){
        // token is forwarded unchanged, including null.
        buyModel.payTypeList(token,BuyVipPayTypeListCallback(this))
    }

    /**
     * 提交购买订单; bao is the chosen BuyEntity.id
     */
    fun vipSubmit(username:String?,bao:String?){
        // A successful reply lands in orderLiveData; a non-401 failure shows msg as a toast and
        // leaves orderLiveData unchanged.
        buyModel.buySubmit(username,bao,BuyVipVipSubmitCallback(this))
    }

    /**
     * 第三方支付
     */
    fun payTypeSubmit(payUrl:String?,orderId:String?,payType:Int?){
        // payUrl, orderId and payType go to BuyModel unchanged. A failure posts null to
        // payLiveData and also shows a toast.
        buyModel.payTypeSubmit(payUrl,orderId,payType,BuyVipPayTypeSubmitCallback(this))
    }

    /**
     * 查询订单状态; statusLiveData gets null once the order is paid
     */
    fun buyOrderStatus(token:String?,orderId:String?){
        buyModel.buyOrderStatus(token,orderId,BuyVipBuyOrderStatusCallback(this))
    }
}
