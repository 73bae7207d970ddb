package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.show

/**
 * Sign-in done: remembered in App for the rest of the session; the user (end time) is fetched again.
 */
class SignInObserver(private val fragment: MainVpnFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // False and null leave isSigned as it was and show nothing.
        if (value == true) {
            fragment.app.isSigned = true
            fragment.app.refreshUserInfo()
            show(fragment.requireActivity(), R.string.xvpn_promote_signed)
        }
    }
}
