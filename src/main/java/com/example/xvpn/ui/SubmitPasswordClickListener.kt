/*
 * Checks the password change form, then sends the old and new passwords with the current access
 * token.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Changes the password from the old one to the new one typed twice; UpdatePasswordObserver takes
 * the answer.
 */
class SubmitPasswordClickListener(private val activity: UserPasswordActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = activity.binding
        // Empty checks stop at the first empty field; the old password is never compared with the
        // new one.
        if (binding.inputOldPwd.text.isNullOrEmpty()) {
            binding.inputOldPwd.error = "原密码不能为空"
            return
        }
        if (binding.inputPwd.text.isNullOrEmpty()) {
            binding.inputPwd.error = "密码不能为空"
            return
        }
        if (binding.inputConfirmPwd.text.isNullOrEmpty()) {
            binding.inputConfirmPwd.error = "确认密码不能为空"
            return
        }
        // Only the new password and its confirmation must match, compared untrimmed.
        if (binding.inputPwd.text.toString() != binding.inputConfirmPwd.text.toString()) {
            binding.inputConfirmPwd.error = "密码与确认密码不一致"
            return
        }
        // With no user the token is null; both passwords go untrimmed.
        activity.viewModel.updatePassword(
            activity.app.userEntity?.accessToken,
            binding.inputOldPwd.text.toString(),
            binding.inputPwd.text.toString()
        )
    }
}
