package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens registration through the login screen's launcher, so a finished registration comes back to
 * RegisterResultCallback.
 */
class RegisterClickListener(private val activity: UserLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Must go through registerLauncher, not startActivity, or the result never reaches
        // RegisterResultCallback.
        activity.registerLauncher.launch(Intent(activity, UserRegisterActivity::class.java))
    }
}
