package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.app.AppUtil
import com.example.app.XfStore

/**
 * Null means the password was changed: a remembered password (upwd) is replaced by the new one, so
 * the next automatic login still works, and the screen closes. Any other value is the failure
 * message.
 */
class UpdatePasswordObserver(private val activity: UserPasswordActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value != null) {
            AppUtil.show(activity, value)
            return
        }
        val uname = XfStore.getString("uname")
        // Saved only if a password was already remembered; an account without a stored upwd stays
        // without one.
        if (!uname.isNullOrEmpty() && !XfStore.getString("upwd").isNullOrEmpty()) {
            // Encrypted with AppUtil, matching the AppUtil.decrypt that reads upwd on switching.
            saveAccount(uname, AppUtil.encrypt(activity.binding.inputPwd.text.toString()))
        }
        activity.finish()
    }
}
