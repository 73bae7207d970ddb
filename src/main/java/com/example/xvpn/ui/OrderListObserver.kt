package com.example.xvpn.ui

import androidx.lifecycle.Observer
import com.example.xvpn.adapter.OrderListAdapter
import com.example.xvpn.entity.OrderDetailEntity

/**
 * Shows the fetched orders (null, a failure, shows an empty list).
 */
class OrderListObserver(private val fragment: OrderListFragment) : Observer<List<OrderDetailEntity?>?> {
    override fun onChanged(value: List<OrderDetailEntity?>?) {
        // A new adapter for each answer. Null orders are dropped, and a null list is passed on as
        // null.
        fragment.binding.recyclerView.adapter = OrderListAdapter(fragment.baseActivity(), value?.filterNotNull())
    }
}
