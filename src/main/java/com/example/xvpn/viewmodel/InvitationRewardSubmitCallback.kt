/*
 * Reports the invitation-code submission on submitLiveData for InvitationRewardViewModel, using
 * null to mean accepted and a string to carry the message.
 */
package com.example.xvpn.viewmodel

import com.example.xvpn.entity.PublicResponseEntity
import com.example.xvpn.http.ApiCallback

/**
 * 提交邀请
 */
class InvitationRewardSubmitCallback(private val viewModel:InvitationRewardViewModel):ApiCallback {
    override fun onFailed(code: Int, msg: String?) {
        // A 401 raises only the expired signal; any other failure posts msg.
        if(code==401) viewModel.expiredLiveData.postValue(null) else viewModel.submitLiveData.postValue(msg)
    }

    override fun onSuccess(o: Any?) {
        val responseEntity=o as PublicResponseEntity?
        if(responseEntity!=null&&responseEntity.code==1) viewModel.submitLiveData.postValue(null)
        else viewModel.submitLiveData.postValue(responseEntity?.msg)
    }
}
