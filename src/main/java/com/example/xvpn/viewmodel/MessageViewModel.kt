/*
 * Keeps the message list and a single message's detail as LiveData for the screen to observe,
 * filled by asynchronous requests made through MessageModel. msgDetail builds its callback inline,
 * while msgList hands its result to MsgListCallback. Both follow the same rules: a 401 failure
 * goes to expiredLiveData, and any other failure, or a response whose code is not 1, posts null.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.MessageDetailResponeEntity
import com.example.xvpn.entity.MessageEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.MessageModel

class MessageViewModel : BaseViewModel() {
    var messageListLiveData: MutableLiveData<List<MessageEntity?>?> = MutableLiveData()
    var messageDetailLiveData: MutableLiveData<MessageEntity?> = MutableLiveData()
    var messageModel = MessageModel()
    /**
     * A null token returns before any request, so no value is posted and observers see nothing.
     */
    fun msgDetail(token: String?, id: Int) {
        if (token == null) {
            return
        }
        val callback = object : ApiCallback {
            override fun onFailed(code: Int, msg: String?) {
                // On 401 only expiredLiveData is posted, so messageDetailLiveData keeps whatever
                // value it held before.
                if (code == 401) {
                    expiredLiveData.postValue(null)
                } else {
                    messageDetailLiveData.postValue(null)
                }

            }

            override fun onSuccess(response: Any?) {
                // A null response makes entity?.code null rather than 1, so it takes the else
                // branch and posts null.
                val entity = response as MessageDetailResponeEntity?
                if (entity?.code == 1) {
                    // postValue hands the value to the main thread, so this callback may run on
                    // any thread.
                    messageDetailLiveData.postValue(entity.messageEntity)
                } else {
                    messageDetailLiveData.postValue(null)
                }
            }
        }
        messageModel.msgDetail(token, id, callback)
    }

    /**
     * Messages (type 1) or help pages (type 2), posted to messageListLiveData by MsgListCallback.
     */
    fun msgList(token: String?, type: Int) {
        messageModel.msgList(token, type, MsgListCallback(this))
    }
}
