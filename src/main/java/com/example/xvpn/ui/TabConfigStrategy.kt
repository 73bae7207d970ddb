package com.example.xvpn.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The mediator rebuilds the tabs from the pages: each gets its tag's name as a custom view, with
 * half the side padding and no top or bottom padding.
 */
class TabConfigStrategy(private val fragment: LinePublicFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A null tag name gives an empty tab; position must lie within tagEntityList.
        tab.customView = fragment.buildTabView(fragment.tagEntityList[position].name ?: "")
        // Example: 24 px of side padding becomes 12.
        tab.view.setPadding(tab.view.paddingLeft / 2, 0, tab.view.paddingRight / 2, 0)
    }
}
