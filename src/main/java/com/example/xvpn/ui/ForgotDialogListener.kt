/*
 * Opens the forgot-password screen when the dialog is confirmed, passing whatever is in the login
 * account field as the username extra.
 */
package com.example.xvpn.ui

import android.content.Intent
import com.example.xvpn.dialog.AlertDialog

class ForgotDialogListener(val activity: UserLoginActivity) : AlertDialog.Listener {
    override fun onOk() {
        val intent = Intent(activity.activity, UserForgotActivity::class.java)
        intent.putExtra("username", activity.binding.etAccount.text.toString())
        activity.startActivity(intent)
    }
}
