package com.example.xvpn.ui

import android.content.ContextWrapper
import android.view.View
import com.example.app.XfStore
import org.json.JSONArray

/**
 * Removes the picked account from user_list and shows the list again. It holds no screen: the
 * clicked view's context is the SwitchUserActivity.
 */
object DeleteUserListener : View.OnClickListener {
    override fun onClick(v: View) {
        var context = v.context
        // Wrapped contexts are unwrapped until the activity or the innermost base is reached.
        while (context !is SwitchUserActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        val activity = context as? SwitchUserActivity ?: return
        // With no picked account there is nothing to delete.
        val uname = activity.user?.optString("uname") ?: return
        // A missing list is treated as empty. Malformed stored JSON throws here.
        val list = JSONArray(XfStore.getString("user_list") ?: "[]")
        val kept = JSONArray()
        for (i in 0 until list.length()) {
            val item = list.optJSONObject(i) ?: continue
            // Every entry with this uname is dropped, not only the first.
            if (item.optString("uname") != uname) {
                kept.put(item)
            }
        }
        XfStore.setString("user_list", kept.toString())
        // The pick is cleared before the list is shown again.
        activity.user = null
        activity.initData()
    }
}
