/*
 * When the alert dialog's OK is pressed, it launches LinePanelActivity through the fragment's
 * lineActivityLauncher, so the fragment gets the result.
 */
package com.example.xvpn.ui

import android.content.Intent

import com.example.xvpn.dialog.AlertDialog

class LinePanelDialogListener(private val fragment: MainVpnFragment) : AlertDialog.Listener {
    override fun onOk() {
        val intent = Intent(fragment.requireActivity(), LinePanelActivity::class.java)
        fragment.lineActivityLauncher.launch(intent, null)
    }
}
