/*
 * Turns the result of the message-list request into a value on the owning MessageViewModel. Code 1
 * posts the list. Any other code, a null response or a non-401 failure posts null, and a 401 posts
 * to expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.MessageResponseEntity
import com.example.xvpn.http.ApiCallback

class MsgListCallback(private val viewModel: MessageViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.messageListLiveData.postValue(null)
        }
    }

    override fun onSuccess(response: Any?) {
        val entity = response as MessageResponseEntity?
        if (entity?.code == 1) {
            viewModel.messageListLiveData.postValue(entity.messageEntityList)
        } else {
            viewModel.messageListLiveData.postValue(null)
        }
    }
}
