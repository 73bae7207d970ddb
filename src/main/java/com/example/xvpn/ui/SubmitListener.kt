package com.example.xvpn.ui

import android.view.View

/**
 * Binds the typed email with the typed code and the authcode of the last code request;
 * BindObserver takes a success.
 */
class SubmitListener(private val activity: UserBindEmailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        // Stops at the first empty field and marks only that field.
        if (binding.inputEmail.text.isNullOrEmpty()) {
            binding.inputEmail.error = "邮箱不能为空"
            return
        }
        if (binding.inputVerCode.text.isNullOrEmpty()) {
            binding.inputVerCode.error = "验证码不能为空"
            return
        }
        // Both fields are trimmed; authCode is sent as it stands.
        activity.viewModel.bind(
            binding.inputEmail.text.toString().trim(),
            binding.inputVerCode.text.toString().trim(),
            activity.authCode
        )
    }
}
