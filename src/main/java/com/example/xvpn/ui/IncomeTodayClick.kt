/*
 * Tap handler for Share2Activity that starts Share2IncomeListActivity with no extras.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the daily rebate income list.
 */
class IncomeTodayClick(private val activity: Share2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, Share2IncomeListActivity::class.java))
    }
}
