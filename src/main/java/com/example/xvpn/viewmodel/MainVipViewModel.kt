/*
 * Holds LiveData state for the VIP screen: the price list, a toast text, a custom one-time text,
 * the RadioButton list and the selected index. Nothing here loads or posts these values.
 */
package com.example.xvpn.viewmodel

import android.widget.RadioButton
import androidx.lifecycle.MutableLiveData
import com.example.app.BaseViewModel
import com.example.xvpn.entity.VipPriceEntity

/**
 * desc: VIP 付费会员
 */
class MainVipViewModel : BaseViewModel() {

    var wxgzhToastLiveData: MutableLiveData<String> = MutableLiveData<String>(
    )
    var vipPriceLiveData: MutableLiveData<List<VipPriceEntity>> =
        MutableLiveData<List<VipPriceEntity>>(
        )
    var onceTimeDiyLiveData: MutableLiveData<String> = MutableLiveData<String>(
    )
    var hlListLiveData: MutableLiveData<MutableList<RadioButton>> =
        MutableLiveData<MutableList<RadioButton>>(
        )
    var hlSelectLiveData: MutableLiveData<Int> = MutableLiveData<Int>(
    )
}
