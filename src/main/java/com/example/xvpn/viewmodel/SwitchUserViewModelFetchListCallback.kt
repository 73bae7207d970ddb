/*
 * Posts the fetched NodeEntity to lineLiveData unchanged, null included, and posts null on any
 * failure, ignoring the failure's code and message.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.NodeEntity
import com.example.xvpn.http.ApiCallback

class SwitchUserViewModelFetchListCallback(private val viewModel: SwitchUserViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val node = response as NodeEntity?
        viewModel.lineLiveData.postValue(node)
    }

    override fun onFailed(code: Int, msg: String?) {
        viewModel.lineLiveData.postValue(null)
    }
}
