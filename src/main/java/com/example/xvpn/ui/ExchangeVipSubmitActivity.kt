/*
 * Shows the exchange card passed in by the launching screen and redeems it. The confirm button
 * sends the card's code and the current user's access token through ExchangeVipViewModel, and any
 * reply on submitLiveData refreshes the user and closes the screen. initData writes through
 * binding, so initView must have run first.
 */
package com.example.xvpn.ui

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityExchangeVipSubmitBinding
import com.example.xvpn.entity.ExchangeVipEntity
import com.example.xvpn.viewmodel.ExchangeVipViewModel

class ExchangeVipSubmitActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: ActivityExchangeVipSubmitBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_exchange_vip_submit)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener { finish() }
        binding.btnConfirm.setOnClickListener {
            // The code is read back from the displayed field, so it is whatever initData put
            // there. A missing token is passed on as null.
            viewModel.submit(app.userEntity?.accessToken, binding.tvExchangeCode.text.toString())
        }
    }

    lateinit var viewModel: ExchangeVipViewModel

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(ExchangeVipViewModel::class.java)
        viewModel.observeExpire(this)
        // Any value posted on submitLiveData closes the screen; the card's VIP time is on the
        // server by then, so the user info is refreshed first.
        viewModel.submitLiveData.observe(this) {
            app.refreshUserInfo()
            finish()
        }
    }

    override fun initData() {
        // The intent must carry an ExchangeVipEntity under this key. With no extras or no entry,
        // the cast to a non-null type throws and the screen fails to open.
        val exchangeVipEntity = intent.extras?.getSerializable("exchangeVipEntity") as ExchangeVipEntity
        binding.tvExchangeCode.text = exchangeVipEntity.exchangeCode
        binding.tvGroupName.text = exchangeVipEntity.groupName
        binding.tvPrice.text = exchangeVipEntity.price
        binding.tvTimes.text = exchangeVipEntity.times
        binding.tvOverTime.text = exchangeVipEntity.overTime
    }
}
