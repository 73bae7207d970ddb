package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the purchase of a new private line.
 */
class LinePrivateAddListener(private val activity: LinePrivateActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Started without an areaId extra, unlike LinePrivateBuyClickListener.
        activity.startActivity(Intent(activity, BuyLinePrivateActivity::class.java))
    }
}
