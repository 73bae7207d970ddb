/*
 * Opens SendToTelegramDialog with a null argument. An IllegalStateException from show, which can
 * happen once the activity's state is saved, is only logged.
 */
package com.example.xvpn.adapter

import android.view.View
import com.example.xvpn.dialog.SendToTelegramDialog

class LinePrivateListAdapterSendClickListener(private val adapter: LinePrivateListAdapter) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = SendToTelegramDialog(null)
        try {
            dialog.show(adapter.activity.supportFragmentManager, SendToTelegramDialog.TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
