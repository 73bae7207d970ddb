package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the share screen (invite code and QR code).
 */
class ShareClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws if the fragment is detached when the tap arrives.
        fragment.startActivity(Intent(fragment.requireActivity(), Share1Activity::class.java))
    }
}
