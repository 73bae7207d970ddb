/*
 * Feeds tgflIndexLiveData. Code 1 posts the response's data, and every other outcome posts null.
 * The exception is a 401 failure, which posts to expiredLiveData and leaves tgflIndexLiveData as
 * it was.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.TgflIndexResponseEntity
import com.example.xvpn.http.ApiCallback

class Share2ViewModelTgflIndexCallback(private val viewModel: Share2ViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as TgflIndexResponseEntity?
        if (resp?.code == 1) {
            viewModel.tgflIndexLiveData.postValue(resp.data)
        } else {
            viewModel.tgflIndexLiveData.postValue(null)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.tgflIndexLiveData.postValue(null)
        }
    }
}
