package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Task 2, invite friends: opens the invite code and QR code screen.
 */
class PromoteItem2ClickListener(private val fragment: MainPromoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Started plainly; nothing comes back to the promotion page.
        fragment.startActivity(Intent(fragment.requireActivity(), Share1Activity::class.java))
    }
}
