package com.example.xvpn.ui

import android.view.View
import androidx.lifecycle.Observer
import com.andy.ae8a3c20.R

/**
 * Sign-in done: task 1 shows as signed, for the rest of the session (app.isSigned), and the user
 * (end time) is fetched again.
 */
class PromoteSignInObserver(private val fragment: MainPromoteFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // Only true counts. False or null (failure) leaves task 1 as it was.
        if (value == true) {
            fragment.app.isSigned = true
            // The sign-in may change the end time, so the user is fetched again.
            fragment.app.refreshUserInfo()
            fragment.binding.promoteItem1StatusIv.visibility = View.VISIBLE
            fragment.binding.promoteItem1Button.setText(R.string.xvpn_promote_signed)
        }
    }
}
