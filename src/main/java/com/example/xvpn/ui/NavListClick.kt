package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * The title bar's list button opens the invitation records.
 */
class NavListClick(private val activity: Share1Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Same records screen as MainPromoteFragment's more button (MoreClickListener).
        activity.startActivity(Intent(activity, Share2ListActivity::class.java))
    }
}
