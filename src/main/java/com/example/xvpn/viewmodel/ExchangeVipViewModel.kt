/*
 * Handles VIP redemption codes in two steps. query looks a code up and posts the result to
 * queryLiveData, and submit redeems it through ExchangeVipModel, with the result landing in
 * submitLiveData. On both paths a 401 raises the expired signal, and other failures or non-1 codes
 * post a toast. query builds its ApiCallback inline and wraps it in ExchangeVipQueryCallback for a
 * direct Retrofit call, while submit uses the named ExchangeVipSubmitCallback.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.ExchangeVipEntity
import com.example.xvpn.entity.ExchangeVipResponseEntity
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2
import com.example.xvpn.model.ExchangeVipModel
import com.example.xvpn.model.ExchangeVipQueryCallback

/**
 * 兑换VIP
 */
class ExchangeVipViewModel : BaseViewModel() {
    /**
     * DataModel
     */
    var exchangeVipModel= ExchangeVipModel()

    /**
     * 查询兑换码
     */
    var queryLiveData=MutableLiveData<ExchangeVipEntity>()

    /**
     * 提交兑换
     */
    var submitLiveData=MutableLiveData<ExchangeVipEntity>()

    /**
     * When token is null, nothing happens: no request is sent and no LiveData is posted, so
     * observers get no reply.
     */
    fun query(token:String?,code:String){
        if(token!=null){
            val apiCallback=object :ApiCallback{
                // Inside this method, code is the Int status parameter, which shadows the String
                // redemption code passed to query.
                override fun onFailed(code: Int, msg: String?) {
                    if(code==401) expiredLiveData.postValue(null) else toastLiveData.postValue(msg)
                }

                override fun onSuccess(o: Any?) {
                    val responseEntity=o as ExchangeVipResponseEntity?
                    if(responseEntity!=null&&responseEntity.code==1) queryLiveData.postValue(responseEntity.exchangeVipEntity)
                    else toastLiveData.postValue(responseEntity?.msg)
                }
            }
            // The third argument 0 selects the query call, with ExchangeVipQueryCallback handling the
            // response.
            Retrofit2.getInstance().create(ApiService::class.java).exchangeVip(token,code,0).enqueue(ExchangeVipQueryCallback(apiCallback))
        }
    }

    /**
     * 提交兑换; the card can be used once
     */
    fun submit(token:String?,code:String){
        // Unlike query, this does not check token for null; it passes token on to ExchangeVipModel
        // as is.
        exchangeVipModel.submit(token,code,ExchangeVipSubmitCallback(this))
    }
}
