package com.example.xvpn.ui

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer

/**
 * The view model posts null once the account is registered (failures only reach the toast), so any
 * value here returns to the login screen with RESULT_OK and the new account in "username".
 */
class EmailSubmitObserver(private val fragment: UserRegisterEmailFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A detached fragment has no activity to finish, so the value is dropped.
        val activity = fragment.activity ?: return
        // The trimmed email is read from the field, not from the posted value.
        val data = Intent().putExtra("username", fragment.binding.etEmail.text.toString().trim())
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
