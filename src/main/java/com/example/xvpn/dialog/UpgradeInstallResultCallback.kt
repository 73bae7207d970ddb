/*
 * Handles an activity result during the upgrade. RESULT_OK hands new.apk from the external cache
 * directory to prepareInstall. Any other result code shows the failure string and restores the UI
 * the download tap changed.
 */
package com.example.xvpn.dialog

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.andy.ae8a3c20.R
import com.example.app.AppUtil.show

import java.io.File

class UpgradeInstallResultCallback(private val dialog: UpgradeDialog) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // If the context or its externalCacheDir is null, the File has no parent, so this
            // becomes the relative path "new.apk".
            val file = File(dialog.context?.externalCacheDir, "new.apk")
            dialog.prepareInstall(file)
        } else {
            show(dialog.context, R.string.xvpn_upgrade_failed)
            // Reverses the download click: the button becomes clickable again, the content text
            // shows, and the progress bar hides.
            dialog.binding?.btnOk?.isClickable = true
            dialog.binding?.tvContent?.visibility = View.VISIBLE
            dialog.binding?.progressBar?.visibility = View.GONE
        }
    }
}
