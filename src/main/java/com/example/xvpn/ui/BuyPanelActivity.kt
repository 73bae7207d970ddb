package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityBuyPanelBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Two-tab purchase panel that pairs a TabLayout with a ViewPager2 whose swiping is turned off, so
 * only tab selection changes the page. Tab titles come from string resources, and their count sets
 * the page count. Page 0 is a VIP purchase fragment, and page 1 is a private line fragment with no
 * preselected area. A TabLayoutMediator then links both views and uses a strategy object built
 * from this activity to set up each tab.
 */
class BuyPanelActivity : BaseActivity() {
    lateinit var binding: ActivityBuyPanelBinding
    /**
     * Assigned in initView, and getItemCount reads its size, so it must be set before the pager
     * asks for pages.
     */
    lateinit var tabs:Array<String>

    /**
     * Created lazily by the adapter and returned again on later requests for the same position.
     */
    var buyVipFragment: BuyVipFragment? = null
    var privateLineFragment: BuyPrivateLineFragment? = null

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initObserver() {

    }

    override fun initView() {

        binding = DataBindingUtil.setContentView(activity,R.layout.activity_buy_panel)

        setStatusBar(binding.mRoot)

        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(BuyPanelNavBackListener(this))

        binding.tabLayout.addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting tab 1 moves the pager to page 1, which is the only way the page
                // changes once swiping is off.
                binding.viewPager2.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        binding.viewPager2.isUserInputEnabled = false

        tabs = arrayOf(getString(R.string.xvpn_buy_vip), getString(R.string.xvpn_new_line_private))

        // The range 0..1 matches the two titles in tabs, so adding a title means widening this
        // range as well.
        for (i in 0..1){
            val title = tabs[i]
            binding.tabLayout.apply {
                val tab = this.newTab()
                tab.setText(title)
                // The first tab added is selected, because the layout has no tab yet at that point.
                this.addTab(tab,this.tabCount == 0)
            }
        }

        binding.viewPager2.adapter = object :FragmentStateAdapter(this){
            override fun createFragment(position: Int): Fragment {
                // Any position other than 0 gets the private line fragment.
                if (position == 0){
                    if (buyVipFragment == null) {
                        buyVipFragment = BuyVipFragment()
                    }
                    return buyVipFragment!!
                }else{
                    if (privateLineFragment == null){
                        // Passes a null area, unlike BuyLinePrivateActivity, which passes the
                        // value from its intent.
                        privateLineFragment = BuyPrivateLineFragment(0, null)
                    }
                    return privateLineFragment!!
                }
            }

            override fun getItemCount(): Int {
                return tabs.size
            }

        }

        val tabLayoutMediator = TabLayoutMediator(binding.tabLayout,binding.viewPager2, BuyPanelTabConfigStrategy(this))
        // attach throws if the pager has no adapter yet, so it has to follow the adapter
        // assignment above.
        tabLayoutMediator.attach()

    }
}
