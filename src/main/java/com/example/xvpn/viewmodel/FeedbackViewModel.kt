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
}
