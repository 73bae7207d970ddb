/*
 * Dismisses the message detail dialog when its close view is tapped.
 */
package com.example.xvpn.dialog

import android.view.View

class MessageDetailCloseListener(private val dialog: MessageDetailDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
