/*
 * Turns a feedback-submit response into one ApiCallback call. A body with code 1 succeeds with the
 * whole entity, and other bodies fail with their own code and msg. No body or a transport failure
 * gives code 0.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class FeedbackCommitCallback(private val callback: ApiCallback) :
    retrofit2.Callback<PublicResponseEntity?> {
    override fun onResponse(
        call: retrofit2.Call<PublicResponseEntity?>,
        response: retrofit2.Response<PublicResponseEntity?>
    ) {
        val responseEntity = response.body()
        if (responseEntity != null && responseEntity.code == 1) {
            callback.onSuccess(responseEntity)
        } else {
            callback.onFailed(responseEntity?.code ?: 0, if (responseEntity != null) responseEntity.msg else "网络异常")
        }
    }

    override fun onFailure(call: retrofit2.Call<PublicResponseEntity?>, t: Throwable) {
        callback.onFailed(0, "网络异常")
    }
}
