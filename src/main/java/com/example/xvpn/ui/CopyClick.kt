package com.example.xvpn.ui

import android.view.View
import com.example.app.BaseActivity

/**
 * Copies the user's invite link: the one the rebate index answered (Share2Activity), otherwise
 * the promote URL followed by the invitation code, the text of Share1Activity's QR code.
 */
class CopyClick(private val activity: BaseActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val app = activity.app
        // Only Share2Activity carries a server link. Elsewhere, or without tgurl, a missing part
        // returns without copying.
        val link = (activity as? Share2Activity)?.share2StatsEntity?.tgurl
            ?: ((app.configEntity?.promoteUrl ?: return) + (app.userEntity?.invitationCode ?: return))
        app.copyToClipboard(link)
    }
}
