/*
 * Each click finishes the held InvitationRewardActivity, returning to the previous screen.
 */
package com.example.xvpn.ui

import android.view.View

class InvitationRewardNavBackClick(private val activity: InvitationRewardActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
