/*
 * Lists the user's promotion income with pull-to-refresh. initObserver creates
 * PromoteIncomeListViewModel and subscribes IncomeListObserver to incomeListLiveData. initData
 * then requests the list with the user's access token, which needs initObserver to have run first.
 * initView inflates the layout, attaches the back listener and sets up the refresh spinner,
 * passing refresh gestures to RefreshListener with this activity.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityPromoteIncomeListBinding
import com.example.xvpn.viewmodel.PromoteIncomeListViewModel

class Share2IncomeListActivity : BaseActivity() {

    lateinit var binding: ActivityPromoteIncomeListBinding
    lateinit var viewModel: PromoteIncomeListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(PromoteIncomeListViewModel::class.java)
        observeExpire(viewModel, this)

        viewModel.incomeListLiveData.observe(this, IncomeListObserver(this))
    }

    override fun initData() {
        viewModel.incomeList(app.userEntity?.accessToken);
    }

    override fun initView() {
        binding =
            DataBindingUtil.setContentView(activity, R.layout.activity_promote_income_list)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener(NavBackClick(this))

        binding.swipeRefresh.isEnabled = true
        // The refresh spinner uses the colorPrimary resource as its only colour.
        binding.swipeRefresh.setColorSchemeColors(
            ActivityCompat.getColor(
                activity,
                R.color.colorPrimary
            )
        )
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

    }

}
