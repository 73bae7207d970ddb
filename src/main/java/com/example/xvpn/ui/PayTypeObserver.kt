package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.entity.PayTypeEntity

/**
 * Fills the pay type grid, first entry selected; an empty or failed answer keeps the old list.
 */
class PayTypeObserver(private val fragment: RenewPrivateLineFragment) : Observer<List<PayTypeEntity?>?> {
    override fun onChanged(value: List<PayTypeEntity?>?) {
        val list = value?.filterNotNull()
        if (!list.isNullOrEmpty()) {
            // Index 0 preselects the first type. Null entries were dropped before.
            fragment.payTypeAdapter.setData(list, 0)
        }
    }
}
