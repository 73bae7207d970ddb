/*
 * Maps the password-change reply onto UserPasswordViewModel. updateLiveData carries null for
 * success and a message string for failure, so observers must read null as success. A failure with
 * code 401 goes to expiredLiveData instead.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

class UpdatePasswordCallback(val viewModel: UserPasswordViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // 401: the session has expired
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
            return
        }

        viewModel.updateLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        // A null reply or a non-PublicResponseEntity object is handled here: null passes the
        // nullable cast, while another type would throw ClassCastException.
        val entity = o as PublicResponseEntity?
        if (entity == null || entity.code != 1) {
            viewModel.updateLiveData.postValue(entity?.msg)
            return
        }

        viewModel.updateLiveData.postValue(null)
    }
}
