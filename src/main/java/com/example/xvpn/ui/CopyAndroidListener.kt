package com.example.xvpn.ui

import android.view.View

/**
 * Copies the Android download invite link shown next to the button.
 */
class CopyAndroidListener(private val activity: Share4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Copies the text as displayed, so it matches what the screen shows.
        activity.app.copyToClipboard(activity.binding.tvUrlAndroid.text.toString())
    }
}
