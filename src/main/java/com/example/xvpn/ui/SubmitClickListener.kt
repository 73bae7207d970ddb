/*
 * Checks both fields, then starts a normal login behind a loading dialog.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Logs in with the typed account and password; the result comes back to LoginObserver.
 */
class SubmitClickListener(private val activity: UserLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Only the account is trimmed; the password is sent as typed, spaces included.
        val account = activity.binding.etAccount.text.toString().trim()
        val password = activity.binding.etPassword.text.toString()
        // An empty field shows its own hint as the error and stops before any request.
        if (account.isEmpty()) {
            activity.binding.etAccount.error = activity.binding.etAccount.hint
            return
        }
        if (password.isEmpty()) {
            activity.binding.etPassword.error = activity.binding.etPassword.hint
            return
        }
        // guestLogin is cleared before the request is sent.
        activity.guestLogin = false
        activity.loadingDialog.show(activity.supportFragmentManager)
        activity.viewModel.userLogin(account, password)
    }
}
