/*
 * Handles the switch-user confirmation: on OK it stops the proxy service through Core, then opens
 * the login screen with the switchUser extra set; cancel does nothing.
 */
package com.example.xvpn.ui

import android.content.Intent
import com.example.xvpn.dialog.ConfirmDialog
import com.github.shadowsocks.Core

class SwitchUserConfirmListener(private val fragment: MainMyFragment) : ConfirmDialog.Listener {
    override fun onOk() {
        Core.stopService()
        val intent = Intent(fragment.activity, UserLoginActivity::class.java)
        intent.putExtra("switchUser", true)
        fragment.startActivity(intent)
    }

    override fun onCancel() {

    }
}
