/*
 * Handles a tap on a message list row. It stores the message id under a per-user read key in the
 * "xvpn" MMKV store and hides the unread dot. It then shows a detail dialog or opens the redirect
 * URL.
 */
package com.example.xvpn.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.example.xvpn.dialog.MessageDetailDialog
import com.example.xvpn.entity.MessageEntity
import com.tencent.mmkv.MMKV

class MessageListAdapterClickListener(
    private val adapter: MessageListAdapter,
    private val entity: MessageEntity,
    private val holder: MessageListAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Remember the message as read for the current user
        val readKey = "${adapter.activity.app.userEntity?.userID}msg${entity.id}"
        MMKV.mmkvWithID("xvpn")!!.encode(readKey, entity.id)
        holder.binding.vUnread.visibility = View.GONE
        if (TextUtils.isEmpty(entity.redirectUrl)) {
            val dialog = MessageDetailDialog(entity)
            // Showing the dialog after the activity has saved its state throws
            // IllegalStateException. The exception is logged so that the tap does not crash.
            try {
                dialog.show(adapter.activity.supportFragmentManager, dialog.TAG)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        } else {
            val uri = Uri.parse(entity.redirectUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            adapter.activity.startActivity(intent)
        }
    }
}
