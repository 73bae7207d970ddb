/*
 * Starts Share2WithdrawnListActivity with no extras; the rebate screen stays underneath, so back
 * returns to it.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the list of withdrawals.
 */
class WithdrawnClick(private val activity: Share2Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(activity, Share2WithdrawnListActivity::class.java))
    }
}
