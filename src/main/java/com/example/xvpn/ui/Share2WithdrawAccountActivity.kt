/*
 * Fetches the user's withdrawal account through tgflSkQuery and keeps the latest result in
 * withdrawAccountEntity, which stays null until the first emission. initObserver must create the
 * view model before initData sends the request, because viewModel is lateinit. Both the back arrow
 * and the submit button only close the screen.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityShare2WithdrawAccountBinding
import com.example.xvpn.entity.TgflSkQueryEntity
import com.example.xvpn.viewmodel.Share2ViewModel

class Share2WithdrawAccountActivity : BaseActivity() {

    lateinit var binding: ActivityShare2WithdrawAccountBinding

    lateinit var viewModel: Share2ViewModel

    var withdrawAccountEntity: TgflSkQueryEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel.tgflSkQuery(app.userEntity?.accessToken)
    }

    override fun initObserver() {
        // ViewModelProvider(this) gives this activity its own Share2ViewModel, separate from the
        // one held by the withdraw screen that opens it.
        viewModel = ViewModelProvider(this).get(Share2ViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.tgflSkQueryLiveData.observe(this) {
            withdrawAccountEntity = it
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share2_withdraw_account)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.btnWithdrawAccountSubmit.setOnClickListener { finish() }
    }
}
