package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the rebate dashboard (shown to promoters only).
 */
class TgflClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws if the fragment is detached when tapped.
        fragment.startActivity(Intent(fragment.requireActivity(), Share2Activity::class.java))
    }
}
