/*
 * Checks the email registration form field by field and sends it only when every check passes.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Registers with the typed email, code and password (typed twice) and the authcode of the last code
 * request; EmailSubmitObserver takes a success.
 */
class SubmitEmailClickListener(private val fragment: UserRegisterEmailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        // Checks run in form order; the first failing field gets the error, and the fields after
        // it are not checked.
        if (binding.etEmail.text.isNullOrEmpty()) {
            binding.etEmail.error = "邮箱不能为空"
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
        // Both passwords are compared untrimmed, so a trailing space makes them differ.
        if (binding.etPassword0.text.toString() != binding.etPassword1.text.toString()) {
            binding.etPassword1.error = "密码与确认密码不一致"
            return
        }
        // Email and code are trimmed but the password is not; the authCode goes as the fragment
        // holds it now.
        fragment.viewModel.registerByEmail(
            binding.etEmail.text.toString().trim(),
            binding.etCode.text.toString().trim(),
            binding.etPassword0.text.toString(),
            fragment.authCode
        )
    }
}
