/*
 * Undoes the download tap's disabling by re-enabling the upgrade button and restoring its alpha
 * from 0.8 to 1.
 */
package com.example.xvpn.dialog

class UpgradeEnableButtonRunnable(private val dialog: UpgradeDialog) : Runnable {
    override fun run() {
        dialog.binding?.btnOk?.isEnabled = true
        dialog.binding?.btnOk?.alpha = 1f
    }
}
