package com.example.xvpn.ui

import android.app.Activity
import android.view.View

/**
 * Closes the screen it is set on; shared by every host that names it.
 */
class NavBackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // No result is set; a caller waiting for one gets RESULT_CANCELED.
        activity.finish()
    }
}
