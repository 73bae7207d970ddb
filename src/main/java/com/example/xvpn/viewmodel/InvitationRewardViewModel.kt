/*
 * Submits an inviter's code through UserModel, and InvitationRewardSubmitCallback posts the
 * outcome to submitLiveData.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.model.UserModel

/**
 * 邀请好友
 */
class InvitationRewardViewModel:BaseViewModel(){
    /**
     * data
     */
    var userModel=UserModel()

    /**
     * 提交
     */
    var submitLiveData=MutableLiveData<String>()

    /**
     * 提交邀请人的邀请码
     */
    fun submit(token:String?,code:String){
        // token and code go to UserModel unchanged.
        userModel.invitationRewardSubmit(token,code,InvitationRewardSubmitCallback(this))
    }
}
