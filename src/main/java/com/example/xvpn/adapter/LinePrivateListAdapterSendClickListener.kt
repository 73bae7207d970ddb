package com.example.xvpn.adapter

import android.view.View
import androidx.fragment.app.FragmentManager
import com.example.app.BaseDialogFragment
import com.example.xvpn.dialog.SendToTelegramDialog

class LinePrivateListAdapterSendClickListener(private val adapter: LinePrivateListAdapter) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Shown with no argument, unlike the per-item listeners.
        val dialog: BaseDialogFragment = SendToTelegramDialog(null)
        val manager: FragmentManager = adapter.activity.getSupportFragmentManager()
        try {
            dialog.show(manager, SendToTelegramDialog.TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
