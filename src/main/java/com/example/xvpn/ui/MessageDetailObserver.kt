package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.MessageEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the fetched message: title, publish time (lasttime, epoch seconds) and content. Null, a
 * failure, leaves the screen blank.
 */
class MessageDetailObserver(private val activity: MessageDetailActivity) : Observer<MessageEntity?> {
    override fun onChanged(value: MessageEntity?) {
        // Null leaves the views as they were, which is blank on first load.
        val entity = value ?: return
        activity.binding.tvMessageTitle.text = entity.title
        // Formatted in the device's default time zone and locale.
        activity.binding.tvMessageTime.text =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(entity.publishTime * 1000))
        activity.binding.tvContent.text = entity.content
    }
}
