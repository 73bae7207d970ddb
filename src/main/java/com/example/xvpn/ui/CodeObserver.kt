package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * A sent bind code (non-null) keeps the returned authcode for the submit and locks the code button
 * for 60 s (CodeCountDownTimer); null is a failure, shown by the toast.
 */
class CodeObserver(private val activity: UserBindEmailActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Unlike EmailCodeObserver, a null here leaves the code button as it was.
        if (value == null) {
            return
        }
        activity.authCode = value
        activity.binding.btnGetCode.isClickable = false
        CodeCountDownTimer(activity).start()
    }
}
