/*
 * Unlike the email variant, this shows no toast. Code 1 posts the response's data to codeLiveData,
 * and every other outcome posts null, except a 401 failure, which posts only to expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UserBindMobileViewModelGetCodeCallback(private val viewModel: UserBindMobileViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.codeLiveData.postValue(resp.data)
        } else {
            viewModel.codeLiveData.postValue(null)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.codeLiveData.postValue(null)
        }
    }
}
