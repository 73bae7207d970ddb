package com.example.xvpn.ui

import android.view.View
import com.example.app.XfStore

/**
 * Auto mode: the ACL route decides what goes through the line. A running connection restarts with
 * the new route.
 */
class AutoModeClickListener(private val fragment: MainVpnFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Choosing the mode that is already set returns early, so a running connection is not
        // restarted needlessly.
        if (XfStore.getString("proxyMode") == "auto") return
        XfStore.setString("proxyMode", "auto")
        fragment.setLastInfo()
        if (fragment.app.ssState.canStop) fragment.newConnect()
    }
}
