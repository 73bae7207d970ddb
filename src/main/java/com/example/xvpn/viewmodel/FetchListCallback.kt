/*
 * Relays the node-list result into the login view model's lineLiveData. Any failure posts null, so
 * observers read success and failure from one channel.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.NodeEntity
import com.example.xvpn.http.ApiCallback

class FetchListCallback(val viewModel: UserLoginViewModel) : ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        viewModel.lineLiveData.postValue(null)
    }

    override fun onSuccess(o: Any?) {
        val entity = o as NodeEntity?
        viewModel.lineLiveData.postValue(entity)
    }
}
