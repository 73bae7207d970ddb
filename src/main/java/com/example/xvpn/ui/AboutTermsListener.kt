package com.example.xvpn.ui

import android.content.Intent
import android.view.View
import com.andy.ae8a3c20.R

/**
 * Shows the terms of service in the in-app WebView. Neither the code nor the server config names a page for
 * it, so the official website (config sharelink) is opened under that title.
 */
class AboutTermsListener(private val activity: AboutActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = activity.app.configEntity?.shareLink
        // A null config or an empty share link makes the click a no-op, with no message.
        if (url.isNullOrEmpty()) {
            return
        }
        val intent = Intent(activity, WebViewActivity::class.java)
        // This opens the same page as the privacy entry; only the title differs.
        intent.putExtra("title", activity.getString(R.string.xvpn_terms))
        intent.putExtra("url", url)
        activity.startActivity(intent)
    }
}
