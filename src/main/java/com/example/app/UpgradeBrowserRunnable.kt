/*
 * Opens a download address in a browser from run, which ends by calling listener.done. Non-null
 * url1 and url2 form the candidate list, and any non-http address is first passed through
 * Mobilebao.getMyDownUrl. A single candidate is opened directly; with two, the first is fetched
 * with GET and opened only on HTTP 200, otherwise the second is opened without a check.
 */
package com.example.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import mobilebao.Mobilebao
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens a download address in the browser; up to two candidates, url1 preferred.
 */
internal class UpgradeBrowserRunnable(
    private val url1: String?,
    private val url2: String?,
    private val context: Context?,
    private val listener: UpgradeUtil.BrowserListener?
) : Runnable {
    override fun run() {
        val candidateUrlList = ArrayList<String>()
        url1?.let {
            candidateUrlList.add(it)
        }
        url2?.let {
            candidateUrlList.add(it)
        }
        // A lone url2 lands here too, so it is opened unprobed; with no candidates neither branch
        // runs and only done is called.
        if (candidateUrlList.size == 1) {
            var newUrl = candidateUrlList[0]
            try {
                if (!AppUtil.isHttpUrl(newUrl)) {
                    newUrl = Mobilebao.getMyDownUrl(newUrl)
                }
                // With a null context nothing opens but done still runs; a missing browser
                // activity is only printed.
                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        } else if (candidateUrlList.size > 1) {
            // 有两个地址时先探测第一个，不可用再打开第二个
            try {
                var newUrl = candidateUrlList[0]
                newUrl = when {
                    !AppUtil.isHttpUrl(newUrl) -> Mobilebao.getMyDownUrl(newUrl)
                    else -> newUrl
                }
                try {
                    val url = URL(newUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    // Limits only establishing the connection, in milliseconds.
                    connection.connectTimeout = 20000
                    connection.connect()
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        try {
                            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl)))
                        } catch (e2: ActivityNotFoundException) {
                            e2.printStackTrace()
                        }
                    } else {
                        // A non-200 reply, say 404, reuses the IOException path, so url2 is tried
                        // exactly as after a network failure.
                        throw IOException()
                    }
                } catch (e: IOException) {
                    var newUrl2 = candidateUrlList[1]
                    if (!AppUtil.isHttpUrl(newUrl2)) {
                        newUrl2 = Mobilebao.getMyDownUrl(newUrl2)
                    }
                    try {
                        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newUrl2)))
                    } catch (e3: ActivityNotFoundException) {
                        e3.printStackTrace()
                    }
                }
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
        // Reached after every branch above unless an exception other than those caught escapes.
        listener?.done()
    }
}
