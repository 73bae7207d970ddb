package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the task center (sign-in, invite, share).
 */
class BenefitsClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // requireActivity throws if the fragment has no host at click time.
        fragment.startActivity(Intent(fragment.requireActivity(), TaskCenterActivity::class.java))
    }
}
