/*
 * Tap handler for MainMyFragment that starts HelpListActivity with the int extra "type" set to 2.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the help list (message type 2).
 */
class HelpClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val intent = Intent(fragment.requireActivity(), HelpListActivity::class.java)
        intent.putExtra("type", 2)
        fragment.startActivity(intent)
    }
}
