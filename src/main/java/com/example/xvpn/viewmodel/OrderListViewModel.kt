package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.OrderDetailEntity
import com.example.xvpn.model.BuyModel

/**
 * The list stream is filled by OrderListCallback, not by a method here.
 */
class OrderListViewModel : BaseViewModel() {
    var orderListLiveData: MutableLiveData<List<OrderDetailEntity?>?> = MutableLiveData()
    var buyModel = BuyModel()

    /**
     * Orders of the given status (0 unpaid, 1 paid; null for all), posted by OrderListCallback.
     */
    fun orderList(token: String?, status: Int?) {
        buyModel.buyOrderList(token, status, OrderListCallback(this))
    }
}
