/*
 * Runnable that reports a failed VIP exchange to an ApiCallback, passing the code and message read
 * from the response body.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback
import retrofit2.Response

class ExchangeVipFailResponseRunnable(
    private val callback: ApiCallback, val response: Response<ExchangeVipResponseEntity>,) :
    Runnable {
    override fun run() {
        callback.onFailed(response.body()!!.code, response.body()!!.msg)
    }
}
