package com.example.xvpn.ui

import android.view.View
import androidx.core.content.ContextCompat
import com.andy.ae8a3c20.R

/**
 * Shows the public lines page (position 0) and marks its title in the primary colour.
 */
class LinePanelPublicClickListener(private val activity: LinePanelActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Page order is 0 public and 1 private, as LinePanelPrivateClickListener also assumes.
        activity.binding.viewPager2.currentItem = 0
        activity.binding.tvPublic.setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        // The other title is reset so that only one shows as chosen.
        activity.binding.tvPrivate.setTextColor(ContextCompat.getColor(activity, R.color.color333))
    }
}
