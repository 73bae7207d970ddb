/*
 * Back button handler that finishes TaskCenterActivity; the clicked view is ignored.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Closes the task center.
 */
class TaskCenterBackListener(private val activity: TaskCenterActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
