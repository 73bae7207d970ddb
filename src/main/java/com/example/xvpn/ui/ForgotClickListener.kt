/*
 * Forgot-password tap on the login screen. It builds an AlertDialog from the forgot-password
 * string and a ForgotDialogListener, then shows it on the activity's fragment manager.
 */
package com.example.xvpn.ui

import android.view.View
import com.andy.ae8a3c20.R
import com.example.xvpn.dialog.AlertDialog

/**
 * Asks through an AlertDialog before opening the forgot-password screen (ForgotDialogListener).
 */
class ForgotClickListener(private val activity: UserLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = AlertDialog(
            null,
            activity.getString(R.string.xvpn_forgot_password),
            null,
            ForgotDialogListener(activity)
        )
        // If show throws IllegalStateException, the tap is dropped, only the stack trace is
        // printed, and the screen stays as it was.
        try {
            dialog.show(activity.supportFragmentManager, dialog.TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
