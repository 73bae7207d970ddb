package com.example.xvpn.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The coupon button of the buy and renew pages opens the exchange-card screen, where a card
 * code is redeemed for VIP time.
 */
class QuanClickListener(private val fragment: Fragment) : View.OnClickListener {
    /**
     * requireContext throws when the fragment is detached, so the tap must come while it is
     * attached.
     */
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireContext(), ExchangeVipActivity::class.java))
    }
}
