/*
 * Adapts a Retrofit order-submit response to an ApiCallback. A body with code 1 goes to onSuccess,
 * and any other body fails with its own code and msg. A missing body or a transport failure fails
 * with code 0 and the fixed network-error message.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.OrderResponseEntity
import com.example.xvpn.http.ApiCallback

class BuyOrderCallback(
    model: BuyModel,
    private val callback: ApiCallback
) : retrofit2.Callback<OrderResponseEntity?> {
    override fun onFailure(
        call: retrofit2.Call<OrderResponseEntity?>,
        t: Throwable
    ) {
        callback.onFailed(0, "网络异常")
    }

    override fun onResponse(
        call: retrofit2.Call<OrderResponseEntity?>,
        response: retrofit2.Response<OrderResponseEntity?>
    ) {
        val orderResponseEntity = response.body()
        if (orderResponseEntity != null && orderResponseEntity.code == 1) {
            callback.onSuccess(orderResponseEntity)
        } else {
            callback.onFailed(orderResponseEntity?.code ?: 0, if (orderResponseEntity != null) orderResponseEntity.msg else "网络异常")
        }
    }

}
