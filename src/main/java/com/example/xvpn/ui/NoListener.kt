package com.example.xvpn.ui

import android.app.Activity
import android.view.View

/**
 * "Not paid" on a pay screen: closes it with RESULT_CANCELED, so no status check follows.
 */
class NoListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Set before finish, because a result set after finishing is not delivered.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
