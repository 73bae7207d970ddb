package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the login screen in switch mode to log in with another account, which joins the list.
 */
class AddUserListener(private val activity: SwitchUserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(activity, UserLoginActivity::class.java)
        // The boolean extra switchUser selects switch mode on the login screen.
        intent.putExtra("switchUser", true)
        activity.startActivity(intent)
    }
}
