/*
 * Runs a 60-second countdown in one-second ticks on the email-binding screen's code button, then
 * makes the button clickable again.
 */
package com.example.xvpn.ui

import android.os.CountDownTimer
import com.andy.ae8a3c20.R

class CodeCountDownTimer(private val activity: UserBindEmailActivity) :
    CountDownTimer((60 * 1000).toLong(), 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Division truncates, so 59,400 ms left shows as "59S".
        activity.binding.btnGetCode.text = String.format("%dS", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        activity.binding.btnGetCode.isClickable = true
        activity.binding.btnGetCode.setText(R.string.xvpn_get_code)
    }
}
