/*
 * Each click finishes the held BuyListActivity, returning to the previous screen.
 */
package com.example.xvpn.ui

import android.view.View

class BuyListNavBackListener(private val activity: BuyListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
