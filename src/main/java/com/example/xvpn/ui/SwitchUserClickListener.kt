package com.example.xvpn.ui

import android.view.View
import com.andy.ae8a3c20.R
import com.example.xvpn.dialog.ConfirmDialog

/**
 * Asks before switching accounts; SwitchUserConfirmListener stops the VPN and opens the login.
 */
class SwitchUserClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The question mark is appended here; it is not part of the localized string.
        ConfirmDialog(null, fragment.getString(R.string.xvpn_switch_user) + "?", null, null,
            SwitchUserConfirmListener(fragment)).show(fragment.childFragmentManager)
    }
}
