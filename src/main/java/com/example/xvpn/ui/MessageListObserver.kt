package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.adapter.MessageListAdapter
import com.example.xvpn.entity.MessageEntity

/**
 * Shows the fetched messages (null, a failure, shows an empty list). Tapping one opens it
 * (MessageListAdapter).
 */
class MessageListObserver(private val activity: MessageListActivity) : Observer<List<MessageEntity?>?> {
    override fun onChanged(value: List<MessageEntity?>?) {
        // A new adapter for each answer. Null entries are dropped, and a null answer is passed on
        // as null.
        activity.binding.recyclerView.adapter = MessageListAdapter(activity, value?.filterNotNull())
    }
}
