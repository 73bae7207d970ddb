package com.example.xvpn.ui

import android.app.Activity
import android.view.View

/**
 * Closes the login or user info screen it is set on.
 */
class NavBackListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // No result is set; a caller waiting for one gets RESULT_CANCELED.
        activity.finish()
    }
}
