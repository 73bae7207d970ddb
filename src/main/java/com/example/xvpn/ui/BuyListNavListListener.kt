package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * The title bar's list button opens the order records.
 */
class BuyListNavListListener(private val activity: BuyListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Opened from the buy list itself, so back returns to the purchase list.
        activity.startActivity(Intent(activity, OrderListActivity::class.java))
    }
}
