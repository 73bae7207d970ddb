package com.example.xvpn.ui

import android.view.View

/**
 * Copies the iOS download invite link shown next to the button.
 */
class CopyIosListener(private val activity: Share4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The text is copied as displayed, so it matches the iOS row.
        activity.app.copyToClipboard(activity.binding.tvUrlIos.text.toString())
    }
}
