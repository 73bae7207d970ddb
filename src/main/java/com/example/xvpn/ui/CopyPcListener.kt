package com.example.xvpn.ui

import android.view.View

/**
 * Copies the PC download invite link shown next to the button.
 */
class CopyPcListener(private val activity: Share4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The text is copied as displayed, so it matches the PC row.
        activity.app.copyToClipboard(activity.binding.tvUrlPc.text.toString())
    }
}
