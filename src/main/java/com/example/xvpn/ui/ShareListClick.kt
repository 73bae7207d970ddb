package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the invitation records (users who registered with this user's code).
 */
class ShareListClick(private val activity: Share2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens on top of Share2Activity, which stays in the back stack.
        activity.startActivity(Intent(activity, Share2ListActivity::class.java))
    }
}
