package com.example.xvpn.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View

/**
 * An unbound email (the row shows the unbound hint and arrow) opens email binding through the
 * screen's launcher; a bound one does nothing.
 */
class EmailClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null user also counts as unbound, so the binding screen opens. The launcher's callback
        // takes the result.
        if (TextUtils.isEmpty(activity.app.userEntity?.email)) {
            activity.userActivityLauncher.launch(Intent(activity, UserBindEmailActivity::class.java))
        }
    }
}
