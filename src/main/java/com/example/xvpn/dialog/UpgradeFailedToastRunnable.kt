/*
 * Shows the upgrade-failed string through AppUtil.show with the dialog's context, wrapped as a
 * Runnable.
 */
package com.example.xvpn.dialog

import com.andy.ae8a3c20.R
import com.example.app.AppUtil.show

class UpgradeFailedToastRunnable(private val dialog: UpgradeDialog) : Runnable {
    override fun run() {
        show(dialog.context, R.string.xvpn_upgrade_failed)
    }
}
