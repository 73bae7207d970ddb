/*
 * Holds BrowserListener, whose done UpgradeBrowserRunnable calls when its run finishes.
 */
package com.example.app

object UpgradeUtil {
    interface BrowserListener {
        fun done()
    }
}
