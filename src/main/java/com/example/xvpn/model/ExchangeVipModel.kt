package com.example.xvpn.model

import com.example.app.BaseModel
import com.example.xvpn.http.ApiCallback
import com.example.xvpn.http.ApiService
import com.example.xvpn.http.Retrofit2

/**
 * Redeems VIP exchange cards.
 */
class ExchangeVipModel : BaseModel() {

    /**
     * Uses the card (sumbit 1; 0 only queries it). The result reaches callback on the main looper.
     */
    fun submit(token: String?, code: String?, callback: ApiCallback) {
        Retrofit2.getInstance().create(ApiService::class.java)
            .exchangeVip(token.orEmpty(), code.orEmpty(), 1).enqueue(ExchangeVipSubmitCallback(callback))
    }

}
