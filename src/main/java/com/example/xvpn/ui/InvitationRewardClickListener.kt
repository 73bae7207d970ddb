package com.example.xvpn.ui

import android.content.Intent
import android.view.View

/**
 * Opens the screen where an inviter's code is entered.
 */
class InvitationRewardClickListener(private val fragment: MainMyFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The code entered there is sent by InvitationRewardSubmitClick.
        fragment.startActivity(Intent(fragment.requireActivity(), InvitationRewardActivity::class.java))
    }
}
