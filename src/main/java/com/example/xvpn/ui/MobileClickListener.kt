package com.example.xvpn.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View

/**
 * An unbound mobile (the row shows the unbound hint and arrow) opens mobile binding through the
 * screen's launcher; a bound one does nothing.
 */
class MobileClickListener(private val activity: UserInfoActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Null or empty counts as unbound. A bound mobile cannot be changed from here.
        if (TextUtils.isEmpty(activity.app.userEntity?.mobile)) {
            // Launched through the launcher so the screen gets the binding's result.
            activity.userActivityLauncher.launch(Intent(activity, UserBindMobileActivity::class.java))
        }
    }
}
