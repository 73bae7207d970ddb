package com.example.xvpn.ui

import android.app.Activity
import android.view.View

/**
 * The title bar's back arrow acts like the back key: RESULT_OK, so the caller checks the order.
 */
class UrlPayBackListener(private val activity: UrlPayActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sent whether or not payment went through, so RESULT_OK does not prove payment.
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
