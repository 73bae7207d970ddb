/*
 * Starts WwwActivity with no extras from the activity hosting the My fragment; requireActivity
 * throws if the fragment is detached.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the official website screen.
 */
class WebsiteClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), WwwActivity::class.java))
    }
}
