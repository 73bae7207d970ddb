package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.adapter.PromoteIncomeMoneyListAdapter
import com.example.xvpn.entity.TgflBaobiaoEntity

/**
 * Lists the daily rebate report (date, recharge amount, income) and ends the pull-to-refresh.
 */
class IncomeListObserver(private val activity: Share2IncomeListActivity) : Observer<List<TgflBaobiaoEntity?>?> {
    override fun onChanged(value: List<TgflBaobiaoEntity?>?) {
        // Refreshing ends even on a null answer, so the spinner cannot stay on.
        activity.binding.swipeRefresh.isRefreshing = false
        // Null entries are dropped. A null list is passed to the adapter as null.
        activity.binding.recyclerView.adapter = PromoteIncomeMoneyListAdapter(activity, value?.filterNotNull())
    }
}
