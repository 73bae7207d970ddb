package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * The expiry date leads to renewing, as the overtime dialog's renew button does.
 */
class OverTimeClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), BuyListActivity::class.java))
    }
}
