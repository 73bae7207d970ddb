/*
 * Holds the LiveData that the five Renew callbacks post to: items to buy, the created order,
 * payment methods, the payment submission and the order status.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.BuyEntity
import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.entity.PayTypeEntity
import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.model.BuyModel

class RenewPrivateLineViewModel : BaseViewModel() {
    /**
     * This field is declared nullable, so RenewBuyListCallback reaches it with !!.
     */
    var buyLiveData: MutableLiveData<List<BuyEntity?>?>? = MutableLiveData()
    var orderLiveData: MutableLiveData<OrderResponseEntity?> = MutableLiveData()
    var payTypeLiveData: MutableLiveData<List<PayTypeEntity?>?> = MutableLiveData()
    var payLiveData: MutableLiveData<ThirdPayResponseEntity?> = MutableLiveData()
    /**
     * Set to null after a status check returns code 1, otherwise to the failure or server message.
     */
    var statusLiveData: MutableLiveData<String?> = MutableLiveData()
    var buyModel = BuyModel()
}
