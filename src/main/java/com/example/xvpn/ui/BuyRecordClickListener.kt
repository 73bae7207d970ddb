/*
 * Tap handler for MainMyFragment that starts OrderListActivity; requireActivity throws if the
 * fragment is already detached.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the order list.
 */
class BuyRecordClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), OrderListActivity::class.java))
    }
}
