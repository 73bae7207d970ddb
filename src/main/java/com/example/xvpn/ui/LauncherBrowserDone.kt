package com.example.xvpn.ui

/**
 * The browser was opened (or could not be): the download button works again.
 */
class LauncherBrowserDone(private val activity: LauncherActivity) : Runnable {
    override fun run() {
        // Undoes the disabling that LauncherDownloadClick does before the attempt.
        activity.binding.btnDownloadLink.isEnabled = true
    }
}
