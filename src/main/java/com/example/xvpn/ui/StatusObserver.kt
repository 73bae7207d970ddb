package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.andy.ae8a3c20.R
import com.example.app.AppUtil

/**
 * Order status: null means paid, so the user info (line end times, expiry) is refreshed and the
 * renew screen closes; any text is the server's reason, shown as a toast.
 */
class StatusObserver(private val fragment: RenewPrivateLineFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Only null counts as paid; even an empty string goes to the toast.
        if (value == null) {
            AppUtil.show(fragment.activity, R.string.xvpn_order_status_1)
            fragment.app.refreshUserInfo()
            // finish closes the whole host activity, not only this fragment.
            fragment.activity.finish()
        } else {
            AppUtil.show(fragment.activity, value)
        }
    }
}
