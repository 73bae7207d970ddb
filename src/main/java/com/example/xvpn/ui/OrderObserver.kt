package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.viewmodel.RenewPayTypeSubmitCallback

/**
 * A created renewal order is paid at once through the pay URL of the pay type chosen at submit.
 */
class OrderObserver(private val fragment: RenewPrivateLineFragment) : Observer<OrderResponseEntity?> {
    override fun onChanged(value: OrderResponseEntity?) {
        // Without an order id or a chosen pay type, nothing is paid.
        val orderId = value?.orderEntity?.orderID ?: return
        val payType = fragment.payType ?: return
        // Kept for PayResultCallback, which checks this order's status after paying.
        fragment.orderId = orderId
        val viewModel = fragment.viewModel
        viewModel.buyModel.payTypeSubmit(payType.payUrl, orderId, payType.payType, RenewPayTypeSubmitCallback(viewModel))
    }
}
