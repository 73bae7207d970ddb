/*
 * Retrofit callback for the message detail request that turns every outcome into an ApiCallback
 * call: a body code of 1 means success, and any other code or a transport error means failure.
 */
package com.example.xvpn.model

import com.example.xvpn.entity.MessageDetailResponeEntity
import com.example.xvpn.http.ApiCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageDetailCallback(val callback: ApiCallback):Callback<MessageDetailResponeEntity> {
    override fun onFailure(call: Call<MessageDetailResponeEntity>, t: Throwable) {
        callback.onFailed(0,"网络异常")
    }

    override fun onResponse(
        call: Call<MessageDetailResponeEntity>,
        response: Response<MessageDetailResponeEntity>
    ) {
        // A null body also takes the else branch and reports code 0 with the fixed fallback
        // message. For example, body code 3 with a null msg gives onFailed(3, fallback).
        if(response.body()?.code == 1){
            callback.onSuccess(response.body())
        }else{
            callback.onFailed(response.body()?.code ?: 0, response.body()?.msg ?: "网络异常")
        }
    }

}
