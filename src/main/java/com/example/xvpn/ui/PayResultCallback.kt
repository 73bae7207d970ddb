package com.example.xvpn.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.example.xvpn.viewmodel.RenewBuyOrderStatusCallback

/**
 * Back from the pay screen with RESULT_OK (the user says it is paid): asks the server whether the
 * order is paid; StatusObserver shows the answer.
 */
class PayResultCallback(private val fragment: RenewPrivateLineFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val orderId = fragment.orderId
        // Only after RESULT_OK and with an order id stored by OrderObserver. A cancel or a missing
        // order asks nothing.
        if (result.resultCode == Activity.RESULT_OK && orderId != null) {
            val viewModel = fragment.viewModel
            viewModel.buyModel.buyOrderStatus(fragment.app.userEntity?.accessToken, orderId, RenewBuyOrderStatusCallback(viewModel))
        }
    }
}
