package com.example.xvpn.ui

import android.os.CountDownTimer
import com.andy.ae8a3c20.R

/**
 * 60-second cooldown for the bind-mobile get-code button, ticking once per second.
 */
class BindMobileCountDownTimer(private val activity: UserBindMobileActivity) :
    CountDownTimer((60 * 1000).toLong(), 1000) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.btnGetCode.text = String.format("%dS", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        activity.binding.btnGetCode.isClickable = true
        activity.binding.btnGetCode.setText(R.string.xvpn_get_code)
    }
}
