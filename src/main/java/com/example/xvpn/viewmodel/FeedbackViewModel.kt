/*
 * Sends feedback text through FeedbackModel; FeedbackSubmitCallback reports the outcome on
 * submitLiveData.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.model.FeedbackModel

/**
 * 反馈意见
 */
class FeedbackViewModel :BaseViewModel(){
    /**
     * DATA
     */
    var feedbackModel= FeedbackModel()

    /**
     * 提交
     */
    var submitLiveData= MutableLiveData<Boolean>()

    /**
     * 提交反馈
     */
    fun submit(token:String?,content:String){
        // content is not checked here; it is passed to FeedbackModel unchanged.
        feedbackModel.feedback(token,content,FeedbackSubmitCallback(this))
    }
}
