package com.example.xvpn.ui

import android.view.View

/**
 * Copies the website invite link shown next to the button.
 */
class CopyWwwListener(private val activity: Share4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The text is copied as displayed, so it matches the website row.
        activity.app.copyToClipboard(activity.binding.tvUrlWww.text.toString())
    }
}
