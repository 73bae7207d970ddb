/*
 * Starts OrderListActivity with no extras from the activity hosting the buy fragment;
 * requireActivity throws if the fragment is detached.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the order list.
 */
class TvListClickListener(private val fragment: MainBuyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), OrderListActivity::class.java))
    }
}
