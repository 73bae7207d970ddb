/*
 * Passes an order-list response to an ApiCallback. onSuccess receives the
 * OrderDetailResponseEntity only when its code is 1, and other bodies fail with their own code and
 * msg. A missing body or a network failure reports code 0 with the fixed network-error message.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.OrderDetailResponseEntity
import com.example.xvpn.http.ApiCallback

class OrderDetailCallback(
    model: BuyModel,
    private val callback: ApiCallback
) : retrofit2.Callback<OrderDetailResponseEntity?> {
    override fun onFailure(
        call: retrofit2.Call<OrderDetailResponseEntity?>,
        t: Throwable
    ) {
        callback.onFailed(0, "网络异常")
    }

    override fun onResponse(
        call: retrofit2.Call<OrderDetailResponseEntity?>,
        response: retrofit2.Response<OrderDetailResponseEntity?>
    ) {
        val orderDetailResponseEntity = response.body()
        if (orderDetailResponseEntity != null && orderDetailResponseEntity.code == 1) {
            callback.onSuccess(orderDetailResponseEntity)
        } else {
            callback.onFailed(orderDetailResponseEntity?.code ?: 0, if (orderDetailResponseEntity != null) orderDetailResponseEntity.msg else "网络异常")
        }
    }

}
