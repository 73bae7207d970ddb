package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * The renew screen's detail button opens the order records, where renewals are listed.
 */
class DetailClickListener(private val activity: RenewPrivateLineActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // This is the same order list that BuyListNavListListener opens from the buy list.
        activity.startActivity(Intent(activity, OrderListActivity::class.java))
    }
}
