/*
 * Each tap builds a new rule dialog and shows it on the promotion fragment.
 */
package com.example.xvpn.ui

import android.view.View
import com.example.xvpn.dialog.PromoteRuleDialog

/**
 * Shows the rules of the promotion tasks.
 */
class RuleClickListener(private val fragment: MainPromoteFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = PromoteRuleDialog()
        // The child manager ties the dialog to this fragment.
        dialog.show(fragment.childFragmentManager, dialog.TAG)
    }
}
