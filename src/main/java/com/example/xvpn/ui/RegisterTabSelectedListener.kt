package com.example.xvpn.ui

import com.andy.ae8a3c20.R
import com.google.android.material.tabs.TabLayout

/**
 * Register tabs (shown for registerType 0): tab 0 shows the mobile form, tab 1 the email form.
 */
class RegisterTabSelectedListener(private val activity: UserRegisterActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions other than 0 and 1 do nothing.
        when (tab.position) {
            0 -> activity.registerByMobile()
            // replace swaps out whichever form is in container, so switching tabs never stacks
            // forms; no back-stack entry is added.
            1 -> activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserRegisterEmailFragment())
                .commit()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
