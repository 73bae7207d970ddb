package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.app.AppUtil.show
import com.github.shadowsocks.Core

/**
 * The server's answer to the end of a session (ss_overfast Data) is shown as a toast.
 */
object EndObserver : Observer<String?> {
    override fun onChanged(value: String?) {
        // Core.app is used because this object holds no screen.
        if (!value.isNullOrEmpty()) show(Core.app, value)
    }
}
