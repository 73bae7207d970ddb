/*
 * Turns the feedback reply into a true or false value on submitLiveData for FeedbackViewModel.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 提交反馈
 */
class FeedbackSubmitCallback(private val viewModel:FeedbackViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // A 401 raises only the expired signal and leaves submitLiveData unchanged; other failures
        // post false.
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.submitLiveData.postValue(false)
    }

    override fun onSuccess(o: Any?) {
        val responseEntity=o as PublicResponseEntity?
        viewModel.submitLiveData.postValue(responseEntity!=null&&responseEntity.code==1)
    }
}
