package com.allpayx.sdk

// Stand-in for the AllPay payment SDK, which is not rebuilt. No billing: it records each request
// and answers unpaid, the way the SDK's screen returns, through the paying activity's
// onActivityResult (RESULT_CANCELED, no data), posted on the main looper.

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper

object AllPayEngine {
    /** The request code the answer carries. */
    const val REQUEST_CODE = 10

    class Request(val tn: String, val isProd: Boolean)

    /** Every pay() call, oldest first. */
    val requests = mutableListOf<Request>()

    fun pay(activity: Activity, tn: String, isProd: Boolean) {
        synchronized(requests) { requests += Request(tn, isProd) }
        Handler(Looper.getMainLooper()).post {
            if (!activity.isDestroyed) {
                Activity::class.java
                    .getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                    .apply { isAccessible = true }
                    .invoke(activity, REQUEST_CODE, Activity.RESULT_CANCELED, null)
            }
        }
    }
}
