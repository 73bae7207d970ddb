/*
 * Reads the code field and trims it, then hands it to the view model together with the current
 * user's access token.
 */
package com.example.xvpn.ui

import android.view.View
import com.andy.ae8a3c20.R
import com.example.app.AppUtil

/**
 * Sends the typed inviter code; InvitationRewardSubmitObserver shows the answer.
 */
class InvitationRewardSubmitClick(private val activity: InvitationRewardActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val code = activity.binding.etCode.text.toString().trim()
        // An entry of only spaces, such as "  ", trims to empty. A hint toast then shows and
        // nothing is sent.
        if (code.isEmpty()) {
            AppUtil.show(activity, R.string.xvpn_invitation_hint)
            return
        }
        // With no userEntity the token passed is null, but the request is still made.
        activity.viewModel.submit(activity.app.userEntity?.accessToken, code)
    }
}
