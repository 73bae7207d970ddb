/*
 * Posts the full LoginResponseEntity to loginLiveData only when its code is 1. Other codes, null
 * responses and failures post nothing.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.LoginResponseEntity
import com.example.xvpn.http.ApiCallback

class SwitchUserViewModelLoginCallback(private val viewModel: SwitchUserViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as LoginResponseEntity?
        if (resp?.code == 1) {
            viewModel.loginLiveData.postValue(resp)
        }
    }

    override fun onFailed(code: Int, msg: String?) { }
}
