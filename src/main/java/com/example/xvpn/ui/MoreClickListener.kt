/*
 * Starts Share2ListActivity from MainPromoteFragment's activity; the fragment stays underneath, so
 * back returns to it.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * The whole list of invited users.
 */
class MoreClickListener(private val fragment: MainPromoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), Share2ListActivity::class.java))
    }
}
