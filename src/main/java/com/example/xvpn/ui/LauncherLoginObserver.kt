package com.example.xvpn.ui

import android.content.Intent
import androidx.lifecycle.Observer
import com.example.app.XfStore
import com.example.xvpn.entity.LoginResponseEntity

/**
 * A stored account that logged in keeps its tokens in XfStore (the in-memory user carries "Null",
 * which the HTTP layer swaps for the stored token) and goes on to fetch the lines; with no stored
 * account, or a failed login, the login screen opens.
 */
class LauncherLoginObserver(private val activity: LauncherActivity) : Observer<LoginResponseEntity?> {
    override fun onChanged(value: LoginResponseEntity?) {
        val user = value?.userEntity
        // Any code other than 1, or a missing user, counts as a failed login.
        if (value == null || value.code != 1 || user == null) {
            activity.startActivity(Intent(activity, UserLoginActivity::class.java))
            activity.finish()
            return
        }
        // Both tokens are stored before the in-memory copy is blanked.
        XfStore.setString("access_token", user.accessToken)
        XfStore.setString("refresh_token", user.refreshToken)
        // Kept aside because the next line overwrites it, and fetchList needs the real token.
        val token = user.accessToken
        user.accessToken = "Null"
        activity.app.userEntity = user
        activity.viewModel.fetchList(token)
    }
}
