/*
 * Confirm-dialog listener: OK opens the configured qdapk value as a VIEW intent from the fragment,
 * and Cancel does nothing.
 */
package com.example.xvpn.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.example.xvpn.dialog.ConfirmDialog

class ChromeInstallConfirmListener(private val fragment: MainPromoteFragment) : ConfirmDialog.Listener {

    override fun onOk() {
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.app.configEntity?.qdapk)))
        } catch (e: ActivityNotFoundException) {
            // If no app can handle the intent, the error is only printed and the user stays on
            // this screen.
            e.printStackTrace()
        }
    }

    override fun onCancel() {
    }
}
