/*
 * Hosts a two-page purchase screen: a ViewPager2 with swiping turned off holds a VIP page and a
 * private-line page, and the header items' click listeners receive this fragment. showPage sets
 * the pager's current item and recolours both header items so the chosen one uses the primary
 * colour. Each child page is built once and kept in a field, so the adapter returns the same
 * instance whenever it asks for that position again. The page count comes from the tabs array,
 * which is filled before the adapter is attached, because getItemCount reads it.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.andy.ae8a3c20.R
import com.example.app.BaseFragment
import com.example.xvpn.databinding.FragmentMainBuyBinding
import com.example.xvpn.viewmodel.MainBuyViewModel

class MainBuyFragment : BaseFragment() {
    private lateinit var binding: FragmentMainBuyBinding
    private lateinit var tabs: Array<String>
    private lateinit var viewModel: MainBuyViewModel
    /**
     * Cached page instances stay null until the adapter first requests that position, then are
     * reused for the fragment's lifetime.
     */
    private var buyVipFragment: BuyVipFragment? = null
    private var privateLineFragment: BuyPrivateLineFragment? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentMainBuyBinding>(
                LayoutInflater.from(activity), R.layout.fragment_main_buy, container, false
        )
        binding.tvList.setOnClickListener(TvListClickListener(this))
        binding.itemVip.setOnClickListener(VipClickListener(this))
        binding.itemPrivate.setOnClickListener(PrivateClickListener(this))

        // With swiping disabled, the page changes only when currentItem is set, as showPage does.
        binding.viewPager2.isUserInputEnabled = false
        tabs = arrayOf<String>(getString(R.string.xvpn_buy_vip), getString(R.string.xvpn_new_line_private))
        binding.viewPager2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 yields the VIP page; every other position yields the private-line
                // page.
                return if (position == 0) {
                    if (buyVipFragment == null) {
                        buyVipFragment = BuyVipFragment()
                    }
                    buyVipFragment!!
                } else {
                    if (privateLineFragment == null) {
                        privateLineFragment = BuyPrivateLineFragment()
                    }
                    privateLineFragment!!
                }
            }

            override fun getItemCount(): Int {
                // Two titles mean two pages; a third title without its own branch in
                // createFragment would get the cached private-line instance again.
                return tabs.size
            }
        }
        viewModel = ViewModelProvider(this).get(MainBuyViewModel::class.java)
        observeExpire(viewModel, viewLifecycleOwner)
        return binding.mRoot
    }

    /**
     * Shows page [position] (0 VIP, 1 private line) and marks its item.
     */
    fun showPage(position: Int) {
        binding.viewPager2.currentItem = position
        // Example: showPage(1) shows the second page, paints itemPrivate in colorPrimary and
        // itemVip in color333; a position other than 0 or 1 leaves both items in color333.
        val selected = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
        val normal = ContextCompat.getColor(requireContext(), R.color.color333)
        binding.itemVip.setTextColor(if (position == 0) selected else normal)
        binding.itemPrivate.setTextColor(if (position == 1) selected else normal)
    }

    override fun onResume() {
        super.onResume()
    }
}
