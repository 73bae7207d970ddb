package com.example.xvpn.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * A finished registration (RESULT_OK) puts the new account into the account field, with an empty
 * password field for the password just chosen.
 */
class RegisterResultCallback(private val activity: UserLoginActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled registration leaves both fields as they were.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val username = result.data?.getStringExtra("username")
        // A missing or empty username also changes nothing; clearing the password keeps an old one
        // from going with the new account.
        if (!username.isNullOrEmpty()) {
            activity.binding.etAccount.setText(username)
            activity.binding.etPassword.setText("")
        }
    }
}
