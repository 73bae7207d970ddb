package com.example.xvpn.ui

import android.view.View
import com.tencent.mmkv.MMKV
import net.belmevel.sdk.MessageListener

/**
 * Keeps the customer-service unread count ("msgNum") and its dot up to date.
 */
class KefuMessageListener(private val fragment: MainMyFragment) : MessageListener {
    override fun onUnreadMsgNum(num: Int) {
        MMKV.mmkvWithID("xvpn")!!.encode("msgNum", num)
        // Without a view the binding is not touched, but the count is still saved.
        if (fragment.view != null) {
            fragment.binding.vUnread.visibility = if (num == 0) View.GONE else View.VISIBLE
        }
    }
}
