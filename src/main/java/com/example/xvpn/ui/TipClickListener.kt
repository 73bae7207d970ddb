package com.example.xvpn.ui

import android.view.View
import com.example.xvpn.dialog.AlertDialog

/**
 * Shows the whole notice (gonggao) in a dialog.
 */
class TipClickListener(private val fragment: MainVpnFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // With no config loaded the message is null; a new dialog is built on every tap.
        val dialog = AlertDialog(null, fragment.app.configEntity?.gonggao, null, null)
        dialog.show(fragment.childFragmentManager, dialog.TAG)
    }
}
