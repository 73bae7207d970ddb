package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the private lines for a result; a line chosen there (RESULT_OK) also ends this screen with
 * RESULT_OK (LinePublicActivity.onActivityResult).
 */
class NavLineClickListener(private val activity: LinePublicActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The older API is kept because the result arrives in LinePublicActivity.onActivityResult.
        @Suppress("DEPRECATION")
        activity.startActivityForResult(Intent(activity, LinePrivateActivity::class.java), REQUEST_LINE_PRIVATE)
    }

    companion object {
        /**
         * It must match the code that LinePublicActivity.onActivityResult checks.
         */
        const val REQUEST_LINE_PRIVATE = 1
    }
}
