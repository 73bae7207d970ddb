/*
 * Tap handler for MainMyFragment that starts ExchangeVipActivity; requireActivity throws if the
 * fragment is already detached.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the VIP card exchange.
 */
class ExchangeVipClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), ExchangeVipActivity::class.java))
    }
}
