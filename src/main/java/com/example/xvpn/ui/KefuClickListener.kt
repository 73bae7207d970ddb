package com.example.xvpn.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.example.app.BaseActivity
import com.example.app.BaseFragment
import com.example.app.XfStore
import com.tencent.mmkv.MMKV
import net.belmevel.sdk.BelmeVel
import net.belmevel.sdk.ui.KefuActivity

/**
 * Opens customer service: the chat SDK as the current user when the config turns it on
 * (kefuHtml), the SDK's chat screen otherwise.
 */
class KefuClickListener(private val activity: BaseActivity) : View.OnClickListener {

    /**
     * The fragment's activity is taken once, when the listener is built.
     */
    constructor(fragment: BaseFragment) : this(fragment.activity)

    override fun onClick(v: View) {
        val app = activity.app
        // No config, or an empty kefuHtml, opens the SDK's own chat screen.
        if (!TextUtils.isEmpty(app.configEntity?.kefuHtml)) {
            // The unread count is cleared: the user is about to read the messages.
            MMKV.mmkvWithID("xvpn")!!.encode("msgNum", 0)
            // Before a login the device stands for the user.
            val userId = app.userEntity?.userID?.toString() ?: XfStore.getString("deviceId") ?: ""
            // Before a login, userName is passed as null.
            BelmeVel.startActivity(activity, userId, app.userEntity?.userName)
        } else {
            activity.startActivity(Intent(activity, KefuActivity::class.java))
        }
    }
}
