package com.example.xvpn.ui

import android.view.View

/**
 * Shows the VIP page (page 0).
 */
class VipClickListener(private val fragment: MainBuyFragment) : View.OnClickListener {
    /**
     * Ignores which view was clicked; any view using it shows page 0.
     */
    override fun onClick(v: View) {
        fragment.showPage(0)
    }
}
