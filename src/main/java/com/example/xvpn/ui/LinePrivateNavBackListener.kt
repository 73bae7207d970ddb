package com.example.xvpn.ui

import android.view.View

/**
 * Closes the private line screen without choosing a line.
 */
class LinePrivateNavBackListener(private val activity: LinePrivateActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
