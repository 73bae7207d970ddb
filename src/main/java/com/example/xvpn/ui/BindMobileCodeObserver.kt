package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * A sent bind code (non-null) keeps the returned authcode for the submit; null is a failed request.
 */
class BindMobileCodeObserver(private val activity: UserBindMobileActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A failed send leaves any earlier authcode in place.
        if (value == null) {
            return
        }
        activity.authCode = value
    }
}
