/*
 * Checks the mobile registration form and sends it only once every field is filled and the
 * passwords match.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Registers with the typed mobile, code and password (typed twice) and the authcode of the last code
 * request; MobileSubmitObserver takes a success.
 */
class SubmitMobileClickListener(private val fragment: UserRegisterMobileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        // The first empty field, in form order, gets a Chinese error text and ends the click; the
        // fields after it stay unchecked.
        if (binding.etMobile.text.isNullOrEmpty()) {
            binding.etMobile.error = "手机号不能为空"
            return
        }
        if (binding.etCode.text.isNullOrEmpty()) {
            binding.etCode.error = "验证码不能为空"
            return
        }
        if (binding.etPassword0.text.isNullOrEmpty()) {
            binding.etPassword0.error = "密码不能为空"
            return
        }
        if (binding.etPassword1.text.isNullOrEmpty()) {
            binding.etPassword1.error = "确认密码不能为空"
            return
        }
        // Compared exactly as typed, so "abc" and "abc " count as different.
        if (binding.etPassword0.text.toString() != binding.etPassword1.text.toString()) {
            binding.etPassword1.error = "密码与确认密码不一致"
            return
        }
        // Mobile and code go trimmed and the password untouched, with the fragment's current
        // authCode.
        fragment.viewModel.registerByMobile(
            binding.etMobile.text.toString().trim(),
            binding.etCode.text.toString().trim(),
            binding.etPassword0.text.toString(),
            fragment.authCode
        )
    }
}
