package com.example.xvpn.ui

import android.content.Intent
import android.view.View
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.show

/**
 * Connects or disconnects; with no line chosen yet, the line panel opens instead.
 */
class ConnectClickListener(private val fragment: MainVpnFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // A running connection can always be stopped, even with no line chosen, so both conditions
        // must hold.
        if (fragment.app.currentLineEntity == null && !fragment.app.ssState.canStop) {
            show(fragment.requireActivity(), R.string.xvpn_select_line)
            // The launcher's callback decides what happens once a line is picked.
            fragment.lineActivityLauncher.launch(Intent(fragment.requireActivity(), LinePanelActivity::class.java))
            return
        }
        fragment.startOrStop()
    }
}
