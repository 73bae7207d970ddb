/*
 * Starts WwwActivity over the launcher; the launcher is not finished, so back returns to it.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the official website screen.
 */
class LauncherWebsiteClick(private val activity: LauncherActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, WwwActivity::class.java))
    }
}
