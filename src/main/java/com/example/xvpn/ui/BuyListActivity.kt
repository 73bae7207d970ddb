/*
 * Purchase list screen. initView binds the layout and sets listeners, each given this activity, on
 * the back and list buttons. It then places a new MainBuyFragment in the container. initData and
 * initObserver hold no logic.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityBuyListBinding

class BuyListActivity : BaseActivity() {

    lateinit var binding:ActivityBuyListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {

    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity,R.layout.activity_buy_list)

        setStatusBar(binding.mRoot)

        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(BuyListNavBackListener(this))
        binding.navList.setOnClickListener(BuyListNavListListener(this))

        // Uses replace rather than add, so repeated calls leave one MainBuyFragment in the
        // container.
        supportFragmentManager.commit {
            replace(R.id.container, MainBuyFragment())
        }
    }

    override fun initObserver() {

    }
}
