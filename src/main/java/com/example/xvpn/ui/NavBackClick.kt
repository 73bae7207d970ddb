package com.example.xvpn.ui

import android.app.Activity
import android.view.View

/**
 * The title bar's back arrow of the share screens: closes the screen.
 */
class NavBackClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // No result is set; a caller waiting for one gets RESULT_CANCELED.
        activity.finish()
    }
}
