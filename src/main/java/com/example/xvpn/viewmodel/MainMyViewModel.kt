/*
 * Loads the promotion summary through PromoteModel and posts its data to tgflIndexLiveData. A
 * response counts as success only when its code is 1. A 401 failure goes to expiredLiveData from
 * BaseViewModel, and any other failure or code posts null.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.TgflIndexEntity
import com.example.xvpn.entity.TgflIndexResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.model.PromoteModel

/**
 * description: 我的
 */
class MainMyViewModel : BaseViewModel() {


    var promoteModel = PromoteModel()

    var tgflIndexLiveData: MutableLiveData<TgflIndexEntity> = MutableLiveData<TgflIndexEntity>()


    class TgflIndexCallback(private val viewModel: MainMyViewModel):ApiCallback {
        override fun onSuccess(data: Any?) {
            // A successful HTTP response with a code other than 1, or a null entity, still posts
            // null.
            val entity = data as TgflIndexResponseEntity?

            if(entity!=null && entity.code==1){
                viewModel.tgflIndexLiveData.postValue(entity.data)
            }else{
                viewModel.tgflIndexLiveData.postValue(null)
            }


        }

        // On a 401 nothing is posted to tgflIndexLiveData, so its last value stays.
        override fun onFailed(code: Int, msg: String?) {
            if(code==401){
                viewModel.expiredLiveData.postValue(null)
            }else{
                viewModel.tgflIndexLiveData.postValue(null)
            }
        }

    }

    /**
     * 推广数据, for the promote item and the rebate figures.
     */
    fun tgflIndex(token: String?) {
        promoteModel.tgflIndex(token, TgflIndexCallback(this))
    }
}
