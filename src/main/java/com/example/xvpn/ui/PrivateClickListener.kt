package com.example.xvpn.ui

import android.view.View

/**
 * Shows the private line page (page 1).
 */
class PrivateClickListener(private val fragment: MainBuyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Page 1 is the private line page among MainBuyFragment's pages.
        fragment.showPage(1)
    }
}
