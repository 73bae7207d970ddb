/*
 * Back button handler: each tap finishes SwitchUserActivity.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Closes the account list.
 */
class SwitchBackListener(private val activity: SwitchUserActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
