/*
 * Hosts a WebView for a payment page whose address arrives as the payUrl extra. When that extra is
 * present, needParseScheme is set, and the WebViewClient keeps ordinary links inside the view.
 * Links to a payment app are handed to an external activity, after which this screen closes with
 * RESULT_OK. Without the extra, nothing is loaded here and links follow WebView's default
 * handling.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityGoPayBinding

class GoPayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: ActivityGoPayBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_go_pay)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener { finish() }
        binding.navMore.setOnClickListener { binding.webview.reload() }

        val settings = binding.webview.settings
        // 支持javascript
        settings.javaScriptEnabled = true
        settings.allowFileAccess = false
        // 设置内置的缩放控件。
        // 若为false，则该WebView不可缩放
        settings.builtInZoomControls = false
        // 关闭webview中缓存
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // 打开本地缓存提供JS调用
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)

        binding.webview.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Any certificate problem aborts the load instead of proceeding, so such a page
                // does not load.
                handler.cancel()
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                var isSuccess = true
                if (!needParseScheme) {
                    // With no payUrl, the default WebViewClient answer, false, lets the WebView
                    // load the link itself.
                    isSuccess = super.shouldOverrideUrlLoading(view, url)
                }else {
                    // Only payment-app scheme links are handed off to an external app
                    if (url.contains("platformapi/startapp")) {
                        try {
                            // URI_INTENT_SCHEME reads an intent: link. Clearing component and
                            // selector and adding BROWSABLE limits the result to activities that
                            // accept browsable links, so the page cannot name a particular
                            // component to start.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                component = null
                                selector = null
                            }
                            startActivity(intent)
                            setResult(RESULT_OK)
                            finish()
                        } catch (e: Exception) {

                        }
                    } else {
                        // Every other link is loaded by hand and true is returned, so navigation
                        // stays in this view.
                        view.loadUrl(url)
                    }
                }
                return isSuccess
            }
        }
    }

    var needParseScheme = false

    override fun initData() {
        intent.getStringExtra("payUrl")?.let {
            needParseScheme = true
            binding.webview.loadUrl(it)
        }
    }

    override fun initObserver() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back only sets RESULT_OK when no payUrl was given. Leaving a payment page with back
        // keeps the default result.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK && !needParseScheme) {
            setResult(RESULT_OK)
        }
        return super.onKeyDown(keyCode, event)
    }
}
