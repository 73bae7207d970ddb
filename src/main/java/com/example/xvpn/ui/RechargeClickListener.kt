package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the purchase panel (VIP and private lines).
 */
class RechargeClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws if the fragment is detached; the panel opens as its own activity.
        fragment.startActivity(Intent(fragment.requireActivity(), BuyPanelActivity::class.java))
    }
}
