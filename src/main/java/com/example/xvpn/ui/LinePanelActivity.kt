/*
 * Shows public and private line lists as two pages of a ViewPager2, switched through the two
 * header text views instead of by swiping. initView binds the layout, applies the status bar
 * setup, attaches the back and page listeners, then installs an inline two-page adapter, while
 * initData and initObserver do nothing.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityLinePanelBinding

class LinePanelActivity : BaseActivity() {

    lateinit var binding: ActivityLinePanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_line_panel)

        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(LinePanelNavBackListener(this))

        binding.tvPublic.setOnClickListener(LinePanelPublicClickListener(this))
        binding.tvPrivate.setOnClickListener(LinePanelPrivateClickListener(this))

        // With swiping off, the pager changes page only when code sets its current item.
        binding.viewPager2.isUserInputEnabled = false
        val fragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            // Position 0 builds the public list and position 1 the private one.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) LinePublicFragment() else LinePrivateFragment()

        }
        binding.viewPager2.adapter = fragmentStateAdapter
    }

    override fun initData() {

    }

    override fun initObserver() {

    }
}
