/*
 * Handles a tap on a help list row: it stores the message id as read in the "xvpn" MMKV store,
 * hides the unread dot, then opens the help detail screen or the redirect URL.
 */
package com.example.xvpn.adapter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.example.xvpn.entity.MessageEntity
import com.example.xvpn.ui.HelpDetailActivity
import com.tencent.mmkv.MMKV

class HelpListAdapterClickListener(
    private val adapter: HelpListAdapter,
    private val entity: MessageEntity,
    private val holder: HelpListAdapter.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Remember the message as read for the current user
        val readKey = "${adapter.activity.app.userEntity?.userID}msg${entity.id}"
        MMKV.mmkvWithID("xvpn")!!.encode(readKey, entity.id)
        holder.binding.vUnread.visibility = View.GONE
        // Only a null or empty redirectUrl opens the detail screen, which receives just the
        // message id.
        if (TextUtils.isEmpty(entity.redirectUrl)) {
            val intent = Intent(adapter.activity, HelpDetailActivity::class.java)
            intent.putExtra("messageId", entity.id)
            adapter.activity.startActivity(intent)
        } else {
            val uri = Uri.parse(entity.redirectUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            adapter.activity.startActivity(intent)
        }
    }
}
