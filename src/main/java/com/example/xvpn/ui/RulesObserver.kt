package com.example.xvpn.ui

import androidx.lifecycle.Observer

/**
 * The rules come with the screen itself (PromoteRuleDialog); no request posts them, so there is
 * nothing to show here.
 */
object RulesObserver : Observer<List<String?>?> {
    /**
     * Any posted value, null included, is dropped; the object holds no state.
     */
    override fun onChanged(value: List<String?>?) {
    }
}
