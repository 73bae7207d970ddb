/*
 * Finishes MessageListActivity; no result is set before finishing.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Closes the message list.
 */
class MessageListBackClickListener(private val activity: MessageListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
