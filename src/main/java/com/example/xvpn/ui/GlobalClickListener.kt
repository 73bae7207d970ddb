package com.example.xvpn.ui

import android.view.View
import com.example.app.XfStore

/**
 * Chooses the global proxy mode (all traffic through the proxy) and ticks it.
 */
class GlobalClickListener(private val activity: ProxyModeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // This is the same key and value that GlobalModeClickListener compares with.
        XfStore.setString("proxyMode", "global")
        activity.initData()
    }
}
