/*
 * Counts down on the email form's get-code button once per second, then makes the button clickable
 * again with its default label.
 */
package com.example.xvpn.ui

import android.os.CountDownTimer
import com.andy.ae8a3c20.R

class UserForgotEmailCountDownTimer(private val fragment: UserForgotEmailFragment, millisInFuture: Long) : CountDownTimer(
    millisInFuture,
    1000 // 每秒触发一次
){
    /**
     * Integer division truncates, so 89,400 ms left shows 89S.
     */
    override fun onTick(millisUntilFinished: Long) {
        // 每秒更新UI上的倒计时显示
        fragment.binding.btnGetCode.text = String.format("%dS", millisUntilFinished / 1000)
    }

    override fun onFinish() {
        fragment.binding.btnGetCode.run {
            isClickable = true
            text = resources.getText(R.string.xvpn_get_code)
        }
    }
}
