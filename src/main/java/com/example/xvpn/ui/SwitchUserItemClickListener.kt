package com.example.xvpn.ui

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import com.example.app.AppUtil
import com.example.app.XfStore
import org.json.JSONObject

/**
 * A tapped account becomes the picked one. In edit mode it is only marked (for the delete button);
 * otherwise the app logs in with it (SwitchUserLoginObserver), or, when its password was not
 * remembered, the login screen opens with the account filled in.
 */
class SwitchUserItemClickListener(private val activity: SwitchUserActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val user = activity.adapter.getItem(position) as JSONObject
        // Set before either branch so the delete button and SwitchUserLoginObserver see the tapped
        // account.
        activity.user = user
        // optString gives an empty name when uname is absent.
        val uname = user.optString("uname")
        if (activity.isEdit) {
            activity.adapter.current = uname
            activity.adapter.notifyDataSetChanged()
            return
        }
        val password = AppUtil.decrypt(user.optString("upwd"))
        // An empty password sends the user to type it in; uname is stored first so the login
        // screen can fill it in.
        if (password.isNullOrEmpty()) {
            XfStore.setString("uname", uname)
            val intent = Intent(activity, UserLoginActivity::class.java)
            intent.putExtra("switchUser", true)
            activity.startActivity(intent)
            return
        }
        activity.viewModel.login(uname, password)
    }
}
