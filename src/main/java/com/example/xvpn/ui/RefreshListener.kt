package com.example.xvpn.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh sends the same request as the first load; IncomeListObserver ends the spinner.
 */
class RefreshListener(private val activity: Share2IncomeListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Each pull sends another request; nothing here stops the spinner.
        activity.initData()
    }
}
