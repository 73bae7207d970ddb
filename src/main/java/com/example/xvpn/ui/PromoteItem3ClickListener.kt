package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Task 3, share the promotion links: opens the links screen.
 */
class PromoteItem3ClickListener(private val fragment: MainPromoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Started plainly; nothing comes back to the promotion page.
        fragment.startActivity(Intent(fragment.requireActivity(), Share4Activity::class.java))
    }
}
