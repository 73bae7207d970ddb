/*
 * Handles download callbacks for the upgrade dialog. Progress and completion are posted to the
 * hosting activity's UI thread as runnables, and a first failure starts one retry from the
 * configured second download URL. If the retry also fails, the dialog is dismissed and a failure
 * toast is posted. Either failure handler returns early once the user has cancelled.
 */
package com.example.xvpn.dialog

import com.example.app.AppUtil
import com.example.xvpn.App
import java.io.File
import mobilebao.Mobilebao

class InstallDownloadListener(val dialog: UpgradeDialog, val app: App) :
    UpgradeDialog.DownloadListener {

    override fun onProcess(max: Int, cur: Int) {
        dialog.activity?.runOnUiThread(UpgradeProgressRunnable(dialog,max,cur))
    }

    override fun onFinish(file: File) {
        dialog.activity?.run {
            runOnUiThread(UpgradeInstallRunnable(dialog,file))
        }
    }

    override fun onFailed() {
        if (dialog.isClickCancel) return
        var url = app.configEntity?.downurl2
        // A second URL that isn't HTTP goes through Mobilebao.getMyDownUrl first, and the retry's
        // own listener has no further fallback.
        if (!AppUtil.isHttpUrl(url)) {
            url = Mobilebao.getMyDownUrl(url)
        }
        dialog.download(url,object : UpgradeDialog.DownloadListener{
            override fun onProcess(max: Int, cur: Int) {
                dialog.activity?.runOnUiThread(UpgradeProgressRunnable(dialog,max,cur))
            }

            override fun onFinish(file: File) {
                dialog.activity?.runOnUiThread(UpgradeInstallRunnable(dialog,file))
            }

            override fun onFailed() {
                if (dialog.isClickCancel) return
                dialog.dialog?.dismiss()
                dialog.activity?.runOnUiThread(UpgradeFailedToastRunnable(dialog))
            }
        })
    }
}
