package com.example.xvpn.ui

import android.view.View
import com.example.app.UpgradeBrowserRunnable
import kotlin.concurrent.thread

/**
 * Opens the download address of the new version in the browser; the button is disabled until the
 * attempt is over (LauncherBrowserListener).
 */
class LauncherDownloadClick(private val activity: LauncherActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled first, so repeated taps cannot start more threads.
        activity.binding.btnDownloadLink.isEnabled = false
        // Read once on the main thread. With no config, both addresses are passed as null.
        val config = activity.app.configEntity
        // The first address is probed over the network, so this runs off the main thread.
        thread {
            UpgradeBrowserRunnable(config?.downloadUrl, config?.downurl2, activity, LauncherBrowserListener(activity)).run()
        }
    }
}
