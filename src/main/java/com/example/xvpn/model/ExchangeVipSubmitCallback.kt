/*
 * Handles the card-redeem response with the same rules as the other callbacks: code 1 means
 * success, and a missing body gives code 0 with the network message. It posts every outcome
 * through a main-looper Handler, so the ApiCallback always runs on the main thread, whichever
 * thread Retrofit calls back on.
 */
package com.example.xvpn.model

import android.os.Handler
import android.os.Looper
import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback

class ExchangeVipSubmitCallback(private val callback: ApiCallback) :
    retrofit2.Callback<ExchangeVipResponseEntity?> {
    override fun onResponse(
        call: retrofit2.Call<ExchangeVipResponseEntity?>,
        response: retrofit2.Response<ExchangeVipResponseEntity?>
    ) {
        val responseEntity = response.body()
        if (responseEntity?.code == 1) {
            Handler(Looper.getMainLooper()).post {
                callback.onSuccess(response.body()!!)
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                callback.onFailed(response.body()?.code ?: 0, response.body()?.msg ?: "网络异常")
            }
        }
    }

    override fun onFailure(call: retrofit2.Call<ExchangeVipResponseEntity?>, t: Throwable) {
        Handler(Looper.getMainLooper()).post {
            callback.onFailed(0, "网络异常")
        }
    }
}
