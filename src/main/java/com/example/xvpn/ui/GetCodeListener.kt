package com.example.xvpn.ui

import android.view.View

/**
 * Asks for a bind code for the typed email; CodeObserver takes the answer.
 */
class GetCodeListener(private val activity: UserBindEmailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty email field stops here with an inline error and no request is sent.
        if (activity.binding.inputEmail.text.isNullOrEmpty()) {
            activity.binding.inputEmail.error = "邮箱不能为空"
            return
        }
        // Unlike the register forms, the button stays clickable until CodeObserver gets a code.
        activity.viewModel.getCode(activity.binding.inputEmail.text.toString().trim())
    }
}
