package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.andy.ae8a3c20.R
import com.example.app.AppUtil

/**
 * null means the code was accepted: the reward is on the server, so the user info is refreshed
 * and the screen closes. Any text is the server's reason, shown as a toast.
 */
class InvitationRewardSubmitObserver(private val activity: InvitationRewardActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Only null means success, so an empty text still counts as a failure.
        if (value == null) {
            AppUtil.show(activity, R.string.xvpn_done)
            // User info is refreshed through App before this screen closes.
            activity.app.refreshUserInfo()
            activity.finish()
        } else {
            AppUtil.show(activity, value)
        }
    }
}
