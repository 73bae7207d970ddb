package com.example.xvpn.ui

import android.app.Activity
import android.view.View

/**
 * "Paid" on a pay screen: RESULT_OK tells the buying screen to ask the server for the order
 * status.
 */
class YesListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The result must be set before finish, or the caller receives RESULT_CANCELED.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
