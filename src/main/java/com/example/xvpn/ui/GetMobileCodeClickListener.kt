package com.example.xvpn.ui

import android.view.View
import com.andy.ae8a3c20.R

/**
 * Asks for a register code for the typed phone number; MobileCodeObserver takes the answer.
 */
class GetMobileCodeClickListener(private val fragment: UserRegisterMobileFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val phone = fragment.binding.etMobile.text.toString().trim()
        // Checked after trimming, so spaces alone count as empty.
        if (phone.isEmpty()) {
            fragment.binding.etMobile.error = fragment.getString(R.string.xvpn_login_account_hint_2)
            return
        }
        // Locked until the answer comes, so a second tap sends no second request.
        fragment.binding.btnGetCode.isClickable = false
        // The number is sent trimmed but otherwise as typed. The button stays locked until the
        // observer answers.
        fragment.viewModel.getMobileCode(phone)
    }
}
