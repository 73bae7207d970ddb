/*
 * Opens PromoteActivity, with the overtime dialog's activity as the Intent context, then dismisses
 * the dialog; the launch comes before the dismiss.
 */
package com.example.xvpn.dialog

import android.content.Intent
import android.view.View

import com.example.xvpn.ui.PromoteActivity

class OvertimePromoteClickListener(private val dialog: OvertimeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.startActivity(Intent(dialog.activity, PromoteActivity::class.java))
        dialog.dismiss()
    }
}
