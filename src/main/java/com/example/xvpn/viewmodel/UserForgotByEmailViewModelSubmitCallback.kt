/*
 * Only code 1 posts to submitLiveData, and the value is always null, so observers act on the
 * emission itself. Other codes and all failures, 401 included, send the message to toastLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UserForgotByEmailViewModelSubmitCallback(private val viewModel: UserForgotByEmailViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as PublicResponseEntity?
        if (resp?.code == 1) {
            viewModel.submitLiveData.postValue(null)
        } else {
            viewModel.toastLiveData.postValue(resp?.msg)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        viewModel.toastLiveData.postValue(msg)
    }
}
