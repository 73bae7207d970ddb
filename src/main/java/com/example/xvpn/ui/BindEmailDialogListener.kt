/*
 * Handles the confirm dialog's buttons for the fragment: OK opens UserBindEmailActivity from the
 * fragment's activity, and Cancel does nothing.
 */
package com.example.xvpn.ui

import android.content.Intent

import com.example.xvpn.dialog.ConfirmDialog

class BindEmailDialogListener(private val fragment: MainVpnFragment) : ConfirmDialog.Listener {
    override fun onOk() {
        val intent = Intent(fragment.requireActivity(), UserBindEmailActivity::class.java)
        fragment.startActivity(intent)
    }

    override fun onCancel() {
    }
}
