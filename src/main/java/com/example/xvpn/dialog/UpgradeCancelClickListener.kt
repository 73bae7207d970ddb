/*
 * Cancels the upgrade by flagging isClickCancel, cancelling any pending call, dismissing the
 * dialog, and then notifying the listener.
 */
package com.example.xvpn.dialog

import android.view.View

class UpgradeCancelClickListener(private val dialog: UpgradeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.isClickCancel = true
        dialog.call?.cancel()
        dialog.dismiss()
        dialog.listener?.dismiss()
    }
}
