package com.example.xvpn.ui

import android.view.View

/**
 * Closes the bind email screen.
 */
class BindEmailBackListener(private val activity: UserBindEmailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // No result is set here, so the caller sees RESULT_CANCELED unless BindObserver already
        // set OK.
        activity.finish()
    }
}
