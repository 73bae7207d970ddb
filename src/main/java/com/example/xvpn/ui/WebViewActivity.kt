/*
 * Shows either a web address or an HTML string in a WebView, under a title bar with a back button.
 * initView builds the layout and sets up WebSettings, link handling and the title client. initData
 * then picks the content from the launching intent, and a "url" extra takes priority over a "form"
 * extra. The page title, or just the host when the title is a web address, fills the title bar.
 */
package com.example.xvpn.ui

import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity() {
    /**
     * Assigned only in initView, while initData also reads it, so initView must run first or the
     * lateinit access throws.
     */
    lateinit var binding: ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The return inside the inlined let exits initData, so a "form" extra is read only when "url"
     * is missing; with neither extra the WebView stays blank.
     */
    override fun initData() {
        (intent.getStringExtra("url"))?.let { url ->
            binding.webView.loadUrl(url)
            return
        }
        (intent.getStringExtra("form"))?.let { form ->
            binding.webView.loadDataWithBaseURL(null, form, "text/html", "UTF-8", null)
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_webview)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request URL falls back to the default handling, but every non-null URL is
                // reported as handled, so the WebView never navigates by itself.
                when (val url = request?.url?.toString()) {
                    null -> return super.shouldOverrideUrlLoading(view, request)
                    else -> {
                        // Only file/http/https links are loaded in place; any other scheme is swallowed
                        if ((url.startsWith("file://") or url.startsWith("http://") or url.startsWith("https://")) && view != null) {
                            view.loadUrl(url)
                        }
                        return true
                    }
                }
            }
        }
        val webSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false

        // Cached resources are used even when stale, and the network is used only when nothing is
        // cached.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        webSettings.allowFileAccess = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true

        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.defaultFontSize = 40

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                binding.navTitle.text = when {
                    title.startsWith("http://") or title.startsWith("https://") -> Uri.parse(title).host
                    else -> title
                }
            }
        }
    }
}
