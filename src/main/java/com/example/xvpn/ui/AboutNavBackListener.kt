/*
 * Each click finishes the held AboutActivity, returning to the screen below it.
 */
package com.example.xvpn.ui

import android.view.View

/**
 * Closes the about screen.
 */
class AboutNavBackListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
