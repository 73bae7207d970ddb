/*
 * Finishes OrderListActivity with no result set.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Closes the order list.
 */
class OrderListBackClickListener(private val activity: OrderListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
