package com.example.xvpn.ui

import android.view.View

/**
 * Logs in with this device's guest account; the result comes back to LoginObserver.
 */
class GuestClickListener(private val activity: UserLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is set first, so it is in place before any answer arrives.
        activity.guestLogin = true
        activity.loadingDialog.show(activity.supportFragmentManager)
        activity.viewModel.guestLogin()
    }
}
