package com.example.xvpn.ui

import android.view.View
import com.example.app.XfStore

/**
 * Chooses the automatic proxy mode (only foreign traffic through the proxy) and ticks it.
 */
class AutoClickListener(private val activity: ProxyModeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        XfStore.setString("proxyMode", "auto")
        // The store is written before initData so the refreshed screen ticks the new mode.
        activity.initData()
    }
}
