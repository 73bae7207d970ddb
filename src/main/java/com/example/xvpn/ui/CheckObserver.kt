package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.dialog.AlertDialog

/**
 * A check of the line reported a problem: the message is shown, and OK opens the line panel
 * (LinePanelDialogListener) to choose another line.
 */
class CheckObserver(private val fragment: MainVpnFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Null or empty means the check has nothing to report, so no dialog opens.
        if (value.isNullOrEmpty()) return
        val dialog = AlertDialog(null, value, null, LinePanelDialogListener(fragment))
        // The child fragment manager ties the dialog to this fragment.
        dialog.show(fragment.childFragmentManager, dialog.TAG)
    }
}
