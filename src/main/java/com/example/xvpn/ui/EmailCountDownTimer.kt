/*
 * Counts down on the email fragment's code button each second, then makes the button clickable
 * again with its original label.
 */
package com.example.xvpn.ui

import android.os.CountDownTimer
import com.andy.ae8a3c20.R

class EmailCountDownTimer(private val fragment: UserRegisterEmailFragment, millis: Long) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 89,500 ms left shows "89S".
        fragment.binding.btnGetCode.text = String.format("%dS", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        // 设置可点击
        fragment.binding.btnGetCode.isClickable = true
        fragment.binding.btnGetCode.setText(R.string.xvpn_get_code)
    }

}
