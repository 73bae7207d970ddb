/*
 * Passes the BrowserListener done() callback to the UI thread, where LauncherBrowserDone runs
 * against the launcher activity.
 */
package com.example.xvpn.ui

import com.example.app.UpgradeUtil.BrowserListener

class LauncherBrowserListener(private val activity: LauncherActivity) : BrowserListener {
    override fun done() {
        activity.runOnUiThread(LauncherBrowserDone(activity))
    }
}
