/*
 * Each click finishes the held BuyPanelActivity, returning to the previous screen.
 */
package com.example.xvpn.ui

import android.view.View

class BuyPanelNavBackListener(private val activity: BuyPanelActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
