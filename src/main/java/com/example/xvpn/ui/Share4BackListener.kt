/*
 * Back button of the links screen: each tap finishes Share4Activity.
 */
package com.example.xvpn.ui

import android.view.View

class Share4BackListener(private val activity: Share4Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
