package com.example.xvpn.ui

import android.content.Context
import android.content.Intent
import com.example.xvpn.entity.ThirdPayEntity

/**
 * Picks the pay screen for the pay URL's answer {k, v}:
 * paypal and openUrl open v in the browser (UrlPayActivity), intentUrl loads v in a WebView that
 * hands app links to the pay app (GoPayActivity), makeUrl renders v as an HTML form
 * (WebViewActivity), SDK passes v as the trade number to the pay SDK (SdkPayActivity).
 * Any other key is opened in the browser. Null when there is nothing to open.
 */
fun thirdPayIntent(context: Context, entity: ThirdPayEntity?, payName: String?): Intent? {
    val value = entity?.value
    // A null entity and a null or empty value all give null, so callers must handle having no
    // intent.
    if (value.isNullOrEmpty()) return null
    return when (entity.key) {
        ThirdPayEntity.KEY_INTENT_URL -> Intent(context, GoPayActivity::class.java).putExtra("payUrl", value)
        ThirdPayEntity.KEY_MAKE_URL -> Intent(context, WebViewActivity::class.java).putExtra("form", value)
        ThirdPayEntity.KEY_SDK_URL -> Intent(context, SdkPayActivity::class.java).putExtra("tn", value)
        else -> Intent(context, UrlPayActivity::class.java).putExtra("payUrl", value).putExtra("payName", payName)
    }
}
