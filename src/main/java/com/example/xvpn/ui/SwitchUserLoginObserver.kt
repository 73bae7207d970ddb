package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.app.XfStore
import com.example.xvpn.entity.LoginResponseEntity

/**
 * Login with a stored account (only successes arrive). The user is kept with accessToken replaced
 * by "Null" (the real tokens go to XfStore access_token/refresh_token), the account becomes the
 * stored one, and the lines are fetched for LineObserver.
 */
class SwitchUserLoginObserver(private val activity: SwitchUserActivity) : Observer<LoginResponseEntity?> {
    override fun onChanged(value: LoginResponseEntity?) {
        val userEntity = value?.userEntity ?: return
        // The real tokens are saved before accessToken is overwritten, or they would be lost.
        XfStore.setString("access_token", userEntity.accessToken)
        XfStore.setString("refresh_token", userEntity.refreshToken)
        userEntity.accessToken = "Null"
        activity.app.userEntity = userEntity
        // upwd is stored still encrypted, as it came from the list.
        activity.user?.let { saveAccount(it.optString("uname"), it.optString("upwd")) }
        // After the overwrite above this passes "Null", not the real token.
        activity.viewModel.fetchList(userEntity.accessToken)
    }
}
