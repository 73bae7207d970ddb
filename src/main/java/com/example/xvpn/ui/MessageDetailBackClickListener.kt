/*
 * Finishes MessageDetailActivity, returning to whichever screen opened it.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Closes the message detail.
 */
class MessageDetailBackClickListener(private val activity: MessageDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
