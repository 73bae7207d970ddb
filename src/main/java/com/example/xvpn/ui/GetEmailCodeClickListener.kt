package com.example.xvpn.ui

import android.view.View
import com.andy.ae8a3c20.R

/**
 * Asks for a register code for the typed email; EmailCodeObserver takes the answer.
 */
class GetEmailCodeClickListener(private val fragment: UserRegisterEmailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val email = fragment.binding.etEmail.text.toString().trim()
        // Checked after trimming, so spaces alone count as empty.
        if (email.isEmpty()) {
            fragment.binding.etEmail.error = fragment.getString(R.string.xvpn_login_account_hint_1)
            return
        }
        // Locked until the answer comes, so a second tap sends no second request.
        fragment.binding.btnGetCode.isClickable = false
        // EmailCodeObserver frees the button on failure or starts the countdown on success.
        fragment.viewModel.getEmailCode(email)
    }
}
