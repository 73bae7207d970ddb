/*
 * Publishes the response's data on userMytgsLiveData when its code is 1. Other codes, a null
 * response and non-401 failures post null, while a 401 failure posts to expiredLiveData and
 * nothing else.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.UserMytgsResponseEntity
import com.example.xvpn.http.ApiCallback

class Share2ViewModelUserMytgsCallback(private val viewModel: Share2ViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as UserMytgsResponseEntity?
        if (resp?.code == 1) {
            viewModel.userMytgsLiveData.postValue(resp.data)
        } else {
            viewModel.userMytgsLiveData.postValue(null)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.userMytgsLiveData.postValue(null)
        }
    }
}
