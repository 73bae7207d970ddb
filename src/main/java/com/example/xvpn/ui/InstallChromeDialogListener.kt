/*
 * Handles the confirm dialog's buttons: OK opens the configured qdapk address with an ACTION_VIEW
 * intent, and logs the error if no app can handle it; Cancel does nothing.
 */
package com.example.xvpn.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.example.xvpn.dialog.ConfirmDialog

class InstallChromeDialogListener(private val fragment: MainVpnFragment) : ConfirmDialog.Listener {
    override fun onOk() {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.app.configEntity?.qdapk))
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCancel() {
    }
}
