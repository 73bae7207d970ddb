package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * A sent reset code (non-null) keeps the returned authcode for the submit and locks the code button
 * for MAX_TIME seconds (UserForgotMobileCountDownTimer); null is a failure, shown by the toast.
 */
class UserForgotMobileCodeObserver(private val fragment: UserForgotMobileFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value == null) {
            return
        }
        fragment.authCode = value
        // The button only ignores taps; it is not disabled, so it keeps its look.
        fragment.binding.btnGetCode.isClickable = false
        // MAX_TIME is in seconds and the timer wants milliseconds, e.g. 60 gives 60000.
        UserForgotMobileCountDownTimer(fragment, fragment.MAX_TIME * 1000).start()
    }
}
