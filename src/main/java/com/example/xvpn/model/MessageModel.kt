/*
 * Sends message requests through a Retrofit ApiService and passes the results on to an
 * ApiCallback. The list call handles responses inline, while the detail call hands them to
 * MessageDetailCallback. Both treat body code 1 as success. Both report code 0 with a fixed
 * message when the request fails or the body is missing.
 */
package com.example.xvpn.model

import com.example.app.BaseModel
import com.example.xvpn.entity.MessageResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MessageModel : BaseModel() {
    /**
     * A null token is sent as an empty string. The type is sent as its decimal text, so 2 becomes
     * "2".
     */
    fun msgList(token: String?, type: Int, callback: ApiCallback) {
        Retrofit2.getInstance().create( ApiService::class.java).msgList(token.orEmpty(), type.toString()).enqueue(object :Callback<MessageResponseEntity>{
            override fun onFailure(call: Call<MessageResponseEntity>, t: Throwable) {
                callback.onFailed(0,"网络异常")
            }

            override fun onResponse(
                call: Call<MessageResponseEntity>,
                response: Response<MessageResponseEntity>
            ) {
                if(response.body()?.code == 1){
                    callback.onSuccess(response.body())
                }else{
                    callback.onFailed(response.body()?.code ?: 0, response.body()?.msg ?: "网络异常")
                }
            }

        })
    }

    /** One message or help page by id. */
    fun msgDetail(token: String, id: Int, callback: ApiCallback) {
        // Unlike msgList, this call takes a non-null token and sends the id as text.
        Retrofit2.getInstance().create(ApiService::class.java).msgDetail(token, id.toString())
            .enqueue(MessageDetailCallback(callback))
    }
}
