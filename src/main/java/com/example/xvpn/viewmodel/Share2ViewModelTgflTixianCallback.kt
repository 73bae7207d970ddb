/*
 * Fills tgflTixianListLiveData with the response's dataList when its code is 1. Any other code, a
 * null response or a non-401 failure posts null, so null covers every unsuccessful case. A 401
 * posts only to expiredLiveData.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.TgflTixianResponseEntity
import com.example.xvpn.http.ApiCallback

class Share2ViewModelTgflTixianCallback(private val viewModel: Share2ViewModel) : ApiCallback {
    override fun onSuccess(response: Any?) {
        val resp = response as TgflTixianResponseEntity?
        if (resp?.code == 1) {
            viewModel.tgflTixianListLiveData.postValue(resp.dataList)
        } else {
            viewModel.tgflTixianListLiveData.postValue(null)
        }
    }

    override fun onFailed(code: Int, msg: String?) {
        if (code == 401) {
            viewModel.expiredLiveData.postValue(null)
        } else {
            viewModel.tgflTixianListLiveData.postValue(null)
        }
    }
}
