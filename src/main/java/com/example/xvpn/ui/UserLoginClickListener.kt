package com.example.xvpn.ui

import android.view.View

/**
 * Goes back to the login screen that opened registration.
 */
class UserLoginClickListener(private val activity: UserRegisterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // No result is set, so RegisterResultCallback leaves the login fields alone.
        activity.finish()
    }
}
