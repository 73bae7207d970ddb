package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the purchase screen (VIP and private lines).
 */
class NavVipClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same purchase screen that OverTimeClickListener opens.
        activity.startActivity(Intent(activity, BuyListActivity::class.java))
    }
}
