package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * A sent code (non-null) keeps the returned authcode for the submit and locks the code button for
 * MAX_TIME seconds (EmailCountDownTimer); null (failure, shown by the toast) frees the button.
 */
class EmailCodeObserver(private val fragment: UserRegisterEmailFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value == null) {
            // Freed here because GetEmailCodeClickListener locked it before sending the request.
            fragment.binding.btnGetCode.isClickable = true
            return
        }
        fragment.authCode = value
        fragment.binding.btnGetCode.isClickable = false
        // MAX_TIME is in seconds and the timer takes milliseconds: 60 becomes 60000.
        EmailCountDownTimer(fragment, fragment.MAX_TIME * 1000).start()
    }
}
