package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * The view model posts null once the password is reset (failures only reach the toast), so any
 * value here closes the reset screen and leaves the login screen.
 */
class UserForgotMobileSubmitObserver(private val fragment: UserForgotMobileFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // activity is null once the fragment is detached, and then nothing closes.
        fragment.activity?.finish()
    }
}
