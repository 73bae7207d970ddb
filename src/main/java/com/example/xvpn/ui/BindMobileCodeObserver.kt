package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * A sent bind code (non-null) keeps the returned authcode for the submit and locks the code button
 * for 60 s (BindMobileCountDownTimer); null is a failed request.
 */
class BindMobileCodeObserver(private val activity: UserBindMobileActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value == null) {
            return
        }
        activity.authCode = value
        activity.binding.btnGetCode.isClickable = false
        BindMobileCountDownTimer(activity).start()
    }
}
