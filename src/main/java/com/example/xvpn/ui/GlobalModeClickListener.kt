package com.example.xvpn.ui

import android.view.View
import com.example.app.XfStore

/**
 * Global mode: all traffic through the line. A running connection restarts with the new route.
 */
class GlobalModeClickListener(private val fragment: MainVpnFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // If the mode is already global, nothing is saved and a running connection is not
        // restarted.
        if (XfStore.getString("proxyMode") == "global") return
        XfStore.setString("proxyMode", "global")
        fragment.setLastInfo()
        if (fragment.app.ssState.canStop) fragment.newConnect()
    }
}
