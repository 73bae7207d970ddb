/*
 * Tap handler for MainMyFragment that starts UserPasswordActivity, with the fragment's host
 * activity as the intent's context.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the password change.
 */
class ChangePasswordClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), UserPasswordActivity::class.java))
    }
}
