/*
 * Delivers the daily rebate list to tgflBaobiaoLiveData. Code 1 posts dataList, while any other
 * code, a null response or a non-401 failure posts null. A 401 failure only signals
 * expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.TgflBaobiaoResponseEntity
import com.example.xvpn.http.ApiCallback

class Share2ViewModelTgflBaobiaoCallback(private val viewModel: Share2ViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as TgflBaobiaoResponseEntity?
        if (resp?.code == 1) {
            viewModel.tgflBaobiaoLiveData.postValue(resp.dataList)
        } else {
            viewModel.tgflBaobiaoLiveData.postValue(null)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.tgflBaobiaoLiveData.postValue(null)
        }
    }
}
