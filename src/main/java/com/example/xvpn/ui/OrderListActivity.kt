/*
 * Shows orders on two tabs, unpaid and paid, each backed by an OrderListFragment page in a
 * ViewPager2. initView builds all of it: the back button, a listener that moves the pager to the
 * selected tab, the two tabs and a two-page FragmentStateAdapter. Tab position is used directly as
 * the page index, so the order in which tabs are added must match the order in createFragment. The
 * activity observes nothing and loads no data of its own.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityOrderListBinding
import com.google.android.material.tabs.TabLayout

/**
 * 订单列表页面
 */
class OrderListActivity : BaseActivity() {

    lateinit var binding: ActivityOrderListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(
            activity,
            R.layout.activity_order_list
        )
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(OrderListBackClickListener(this))

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 shows page 0 (status 0) and tab 1 shows page 1 (status 1), with no
                // translation between the two.
                binding.viewPager2.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            // Tapping the current tab again does nothing, so the page is neither reset nor
            // refreshed.
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // Swiping is off so the visible page cannot drift from the selected tab, since no
        // page-change callback updates the tab.
        // The layout declares no tabs: unpaid (status 0) and paid (status 1) are added once here.
        if (binding.tabLayout.tabCount == 0) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.xvpn_order_status_0))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.xvpn_order_status_1))
        }

        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = object : FragmentStateAdapter(this@OrderListActivity) {
            // This must equal the two tabs added above, because a tab with no matching page would
            // select an index the pager does not have.
            override fun getItemCount(): Int = 2
            // Position 0 creates OrderListFragment(0), and every other position creates
            // OrderListFragment(1).
            override fun createFragment(position: Int): Fragment =
                if (position == 0) OrderListFragment(0)
                else OrderListFragment(1)

        }
    }

    /**
     * Left empty because this screen's only content is the tabs and pages built in initView.
     */
    override fun initObserver() {

    }

    override fun initData() {

    }

}
