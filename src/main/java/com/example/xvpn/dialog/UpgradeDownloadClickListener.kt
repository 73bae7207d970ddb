/*
 * Starts an upgrade when the download button is tapped, choosing between two paths based on the
 * config's serviceClosed value. When it equals 2, the button is disabled and dimmed, and a new
 * single-thread executor runs UpgradeBrowserRunnable with both download URLs. Otherwise, the
 * button stops taking clicks and the content text gives way to the progress bar.
 */
package com.example.xvpn.dialog

import android.view.View

import com.example.app.AppUtil.isHttpUrl
import com.example.app.UpgradeBrowserRunnable
import com.example.xvpn.App

import java.util.concurrent.Executors

import mobilebao.Mobilebao

class UpgradeDownloadClickListener(private val app: App, private val dialog: UpgradeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        if (app.configEntity?.serviceClosed == 2) {
            dialog.binding?.btnOk?.isEnabled = false
            dialog.binding?.btnOk?.alpha = .8f
            // The button was disabled first, so repeated taps cannot queue more runnables until
            // UpgradeEnableButtonRunnable turns it back on.
            Executors.newSingleThreadExecutor().execute(
                UpgradeBrowserRunnable(
                    app.configEntity?.downloadUrl,
                    app.configEntity?.downurl2,
                    dialog.activity,
                    UpgradeBrowserListener(dialog)
                )
            )
        } else {
            dialog.binding?.btnOk?.isClickable = false
            dialog.binding?.tvContent?.visibility = View.GONE
            dialog.binding?.progressBar?.visibility = View.VISIBLE
            val downloadUrl = app.configEntity?.downloadUrl
            // 如果不是 http 链接，则通过 Mobilebao 获取下载链接
            val url = if (isHttpUrl(downloadUrl)) downloadUrl else Mobilebao.getMyDownUrl(downloadUrl)
            // Any URL that fails isHttpUrl is resolved first, and the dialog then downloads from
            // the result, with InstallDownloadListener receiving the outcome.
            dialog.download(url, InstallDownloadListener(dialog, app))
        }
    }
}
