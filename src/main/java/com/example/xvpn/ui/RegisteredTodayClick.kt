package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the daily report of registrations and recharges.
 */
class RegisteredTodayClick(private val activity: Share2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens on top of Share2Activity, which stays underneath.
        activity.startActivity(Intent(activity, Share2RegisteredListActivity::class.java))
    }
}
