/*
 * Sends one feedback request, turning a null token or content into an empty string, and leaves the
 * result to FeedbackCommitCallback.
 */
package com.example.xvpn.model

import com.example.app.BaseModel
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2

/**
 * Sends user feedback.
 */
class FeedbackModel : BaseModel() {

    fun feedback(token: String?, content: String?, callback: ApiCallback) {
        Retrofit2.getInstance().create(ApiService::class.java)
            .feedback(token.orEmpty(), content.orEmpty()).enqueue(FeedbackCommitCallback(callback))
    }

}
