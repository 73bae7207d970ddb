/*
 * Turns the check-in reply into a true or false value on submitLiveData for CheckInViewModel.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 提交签到
 */
class CheckInSubmitCallback(private val viewModel:CheckInViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.toastLiveData.postValue(msg)
        // This line runs after either branch, so even a 401 also sets submitLiveData to false.
        viewModel.submitLiveData.postValue(false)
    }

    override fun onSuccess(o: Any?) {
        val responseEntity=o as PublicResponseEntity?
        viewModel.submitLiveData.postValue(responseEntity!=null&&responseEntity.code==1)
    }
}
