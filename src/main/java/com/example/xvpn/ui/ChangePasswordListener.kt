/*
 * Tap handler for UserInfoActivity that starts UserPasswordActivity with a plain startActivity, so
 * no result comes back to it.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the change-password screen.
 */
class ChangePasswordListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, UserPasswordActivity::class.java))
    }
}
