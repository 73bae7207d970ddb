package com.example.xvpn.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Labels each tab with the title at its position in the activity's tabs (VIP, private line).
 */
class BuyPanelTabConfigStrategy(private val activity: BuyPanelActivity) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position indexes activity.tabs directly, so a pager with more pages than titles throws
        // here.
        tab.text = activity.tabs[position]
    }
}
