package com.example.xvpn.ui

import android.view.View
import androidx.lifecycle.Observer
import com.example.xvpn.entity.MessageEntity
import com.tencent.mmkv.MMKV

/**
 * The message button shows when there are messages; app.hasMessage tells whether one of them is
 * unread (no "<userID>msg<id>" key yet).
 */
class MessageObserver(private val fragment: MainVpnFragment) : Observer<List<MessageEntity>?> {
    override fun onChanged(value: List<MessageEntity>?) {
        val app = fragment.app
        // Read markers live in the "xvpn" store, one key per user and message.
        val mmkv = MMKV.mmkvWithID("xvpn")!!
        // The key holds the user, so another account's reads don't count. For example, user 7 and
        // message 3 check "7msg3".
        app.hasMessage = value.orEmpty().any { !mmkv.containsKey("${app.userEntity?.userID}msg${it.id}") }
        // hasMessage is set even when the button stays hidden.
        fragment.binding.layoutMessage.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
