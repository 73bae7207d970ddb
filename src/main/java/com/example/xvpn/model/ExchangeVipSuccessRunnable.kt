/*
 * Runnable that hands the VIP exchange response body, which may be null, to the callback's success
 * path when run.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback
import retrofit2.Response

class ExchangeVipSuccessRunnable(
    val callback: ApiCallback,
    val response: Response<ExchangeVipResponseEntity>
    ) :
    Runnable {
    override fun run() {


        callback.onSuccess(response.body())
    }
}
