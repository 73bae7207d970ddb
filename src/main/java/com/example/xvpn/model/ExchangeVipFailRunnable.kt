/*
 * Runnable that reports a failure to the callback with code 0 and a fixed message, without reading
 * any response.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback

class ExchangeVipFailRunnable(val callback: ApiCallback) :
    Runnable {
    override fun run() {
        callback.onFailed(0,"网络异常")
    }

}
