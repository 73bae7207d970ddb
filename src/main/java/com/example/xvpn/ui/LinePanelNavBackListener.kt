package com.example.xvpn.ui

import android.view.View

/**
 * Closes the line panel without choosing a line.
 */
class LinePanelNavBackListener(private val activity: LinePanelActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // No result is set, so LineResultCallback sees no RESULT_OK and keeps the connection.
        activity.finish()
    }
}
