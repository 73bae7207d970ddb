/*
 * Shows withdrawal figures and lets the user request a withdrawal. initData asks the view model
 * for both the tgflIndex stats and the tgflSkQuery account, and separate observers cache each
 * result in its own field, so the two replies may arrive in either order. The apply button sends
 * tgflTixianSubmit, whose result triggers another initData, and the account link opens
 * Share2WithdrawAccountActivity. initObserver must run before initData, because viewModel is
 * lateinit.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityShare2WithdrawBinding
import com.example.xvpn.entity.TgflIndexEntity
import com.example.xvpn.entity.TgflSkQueryEntity
import com.example.xvpn.viewmodel.Share2ViewModel

class Share2WithdrawActivity : BaseActivity() {

    lateinit var binding: ActivityShare2WithdrawBinding

    var share2StatsEntity: TgflIndexEntity? = null

    lateinit var viewModel: Share2ViewModel

    var withdrawAccountEntity: TgflSkQueryEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel.tgflIndex(app.userEntity?.accessToken)
        viewModel.tgflSkQuery(app.userEntity?.accessToken)
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(Share2ViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.tgflIndexLiveData.observe(this) {
            share2StatsEntity = it
        }
        viewModel.tgflSkQueryLiveData.observe(this) {
            withdrawAccountEntity = it
        }
        // After a submit result, its message is shown, and both stats and account are reloaded so
        // the shown figures follow the withdrawal.
        viewModel.tgflTixianSubmitLiveData.observe(this) {
            // A null message is skipped, but the reload below still runs.
            it?.let { msg -> com.example.app.AppUtil.show(activity, msg) }
            initData()
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share2_withdraw)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.tvWithdrawCtrl.setOnClickListener {
            // The account screen gets its own view model instance, so its query results do not
            // update this activity's fields.
            startActivity(Intent(activity, Share2WithdrawAccountActivity::class.java))
        }
        binding.btnWithdrawApply.setOnClickListener {
            viewModel.tgflTixianSubmit(app.userEntity?.accessToken)
        }
    }
}
