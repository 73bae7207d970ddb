/*
 * Dismisses the promote rule dialog when its close view is tapped.
 */
package com.example.xvpn.dialog

import android.view.View

class PromoteRuleCloseListener(private val dialog: PromoteRuleDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
