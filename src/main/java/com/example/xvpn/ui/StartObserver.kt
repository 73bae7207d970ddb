package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.NodeConnectResponseEntity
import com.github.shadowsocks.bg.BaseService

/**
 * The server accepted the connection (ss_fastok, Code 1): its online id starts the keep-alive in
 * App, and the VPN starts. A refusal puts the button back to disconnected.
 */
class StartObserver(private val fragment: MainVpnFragment) : Observer<NodeConnectResponseEntity?> {
    override fun onChanged(value: NodeConnectResponseEntity?) {
        if (value != null && value.code == 1) {
            // Set before startConnect so the keep-alive has the id once the connection starts.
            fragment.app.ssOnlineId = value.onlineID
            fragment.startConnect()
        } else {
            // A null answer (failed request) is handled like a refusal.
            fragment.changeState(BaseService.State.Stopped, null)
        }
    }
}
