/*
 * Posts UpgradeEnableButtonRunnable for the dialog to the activity's UI thread when the browser
 * step reports done.
 */
package com.example.xvpn.dialog

import com.example.app.UpgradeUtil

class UpgradeBrowserListener(val dialog: UpgradeDialog) : UpgradeUtil.BrowserListener {
    override fun done() {
        dialog.activity?.runOnUiThread(UpgradeEnableButtonRunnable(dialog))
    }
}
