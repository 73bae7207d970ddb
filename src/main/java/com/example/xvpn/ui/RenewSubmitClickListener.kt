package com.example.xvpn.ui

import android.view.View
import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.xvpn.viewmodel.RenewLineAloneBuyCallback

/**
 * Orders the renewal of all listed lines (their ids joined by commas as aloneid) for the chosen
 * length. The pay type is kept on the fragment for OrderObserver, which pays the order.
 */
class RenewSubmitClickListener(private val fragment: RenewPrivateLineFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no length chosen the tap does nothing and shows no message.
        val day = fragment.dayAdapter.getSelected() ?: return
        val payType = fragment.payTypeAdapter.getSelected()
        if (payType == null) {
            AppUtil.show(fragment.requireContext(), R.string.xvpn_pay_type_choose_title)
            return
        }
        // Set before the request because OrderObserver reads it when the order comes back.
        fragment.payType = payType
        val viewModel = fragment.viewModel
        // Example: lines with ids 12 and 34 send aloneid "12,34" and a count of 2.
        viewModel.buyModel.buySubmitAlone(
            fragment.app.userEntity?.userName,
            "0",
            day.day,
            payType.payType,
            fragment.lineList.joinToString(",") { it.id.toString() },
            fragment.lineList.size,
            RenewLineAloneBuyCallback(viewModel)
        )
    }
}
