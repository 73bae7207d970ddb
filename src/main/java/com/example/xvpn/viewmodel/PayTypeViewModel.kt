/*
 * Holds the LiveData that PayTypeListCallback, PayTypeSubmitCallback and
 * PayTypeBuyOrderStatusCallback post to.
 */
package com.example.xvpn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.PayTypeEntity
import com.example.xvpn.entity.ThirdPayResponseEntity
import com.example.xvpn.model.BuyModel

class PayTypeViewModel : BaseViewModel() {
    var payTypeLiveData: MutableLiveData<List<PayTypeEntity?>?> = MutableLiveData()
    var payLiveData: MutableLiveData<ThirdPayResponseEntity?> = MutableLiveData()
    /**
     * Set to null after a status check returns code 1, otherwise to the failure or server message.
     */
    var statusLiveData: MutableLiveData<String?> = MutableLiveData()
    var buyModel = BuyModel()
}
