/*
 * Each onCreateView inflates the page and wires observeExpire and OrderListObserver to the view's
 * lifecycle. It then requests this status's orders, which OrderListObserver shows.
 */
package com.example.xvpn.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseFragment
import com.example.xvpn.databinding.FragmentOrderListBinding
import com.example.xvpn.viewmodel.OrderListViewModel

/**
 * One page of the order list: the orders with the given status (0 unpaid, 1 paid), fetched each
 * time the page's view is made.
 */
@SuppressLint("ValidFragment")
class OrderListFragment(val status: Int) : BaseFragment() {

    lateinit var binding: FragmentOrderListBinding

    lateinit var viewModel: OrderListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, container, false)
        // Scoped to the fragment, so it outlives a recreated view.
        viewModel = ViewModelProvider(this)[OrderListViewModel::class.java]
        // Bound to viewLifecycleOwner, so observers end with the view and each new view registers
        // its own.
        observeExpire(viewModel, viewLifecycleOwner)
        viewModel.orderListLiveData.observe(viewLifecycleOwner, OrderListObserver(this))
        // A null access token is passed on unchanged; status chooses unpaid or paid orders.
        viewModel.orderList(app.userEntity?.accessToken, status)
        return binding.root
    }
}
