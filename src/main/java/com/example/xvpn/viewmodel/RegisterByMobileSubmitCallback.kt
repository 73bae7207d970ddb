/*
 * Reports the mobile registration submit. A response with code 1 posts null on submitLiveData
 * purely as a signal. Failed calls and other codes only send their message to toastLiveData, and
 * submitLiveData stays unchanged.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class RegisterByMobileSubmitCallback(val viewModel: UserRegisterViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        viewModel.toastLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        val entity = o as PublicResponseEntity?
        if (entity == null || entity.code != 1) {
            viewModel.toastLiveData.postValue(entity?.msg)
            return
        }
        viewModel.submitLiveData.postValue(null)
    }
}
