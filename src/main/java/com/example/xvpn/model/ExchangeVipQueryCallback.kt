/*
 * Delivers an exchange-card Retrofit response to an ApiCallback. Code 1 in the body means success
 * and passes the entity on. Any other body fails with its own code and msg. No body or a transport
 * error fails with code 0 and the network message.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback
import retrofit2.Call

class ExchangeVipQueryCallback(private val callback: ApiCallback) :
    retrofit2.Callback<ExchangeVipResponseEntity?> {

    override fun onResponse(
        call: retrofit2.Call<ExchangeVipResponseEntity?>,
        response: retrofit2.Response<ExchangeVipResponseEntity?>
    ) {
        val responseEntity = response.body()
        if (responseEntity != null && responseEntity.code == 1) {
            callback.onSuccess(responseEntity)
        } else {
            callback.onFailed(responseEntity?.code ?: 0, if (responseEntity != null) responseEntity.msg else "网络异常")
        }
    }

    override fun onFailure(call: Call<ExchangeVipResponseEntity?>, t: Throwable) {
        callback.onFailed(0, "网络异常")
    }
}
