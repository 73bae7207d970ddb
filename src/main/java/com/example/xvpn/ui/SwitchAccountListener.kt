package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the list of stored accounts to switch to.
 */
class SwitchAccountListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // UserInfoActivity stays underneath while the account list is open.
        activity.startActivity(Intent(activity, SwitchUserActivity::class.java))
    }
}
