package com.example.xvpn.ui

import com.tencent.mmkv.MMKV

/**
 * One tick of the connected-time display, for the connection that started at [connTime]; a newer
 * connection (or none) ends this chain.
 */
class ConnectTimeTask(private val connTime: Long, private val fragment: MainVpnFragment) : Runnable {
    override fun run() {
        // The stored start is compared, not merely checked for presence, so ticks left from an
        // earlier connection stop.
        if (MMKV.mmkvWithID("xvpn")!!.decodeLong("connTime", 0) == connTime) {
            fragment.updateConnectTime()
        }
    }
}
