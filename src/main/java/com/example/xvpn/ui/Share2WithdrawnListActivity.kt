/*
 * Lists the tgflTixian results for the current user's access token in a pull-to-refresh view.
 * initView inflates the layout and wires the back and refresh actions, initObserver creates the
 * view model and subscribes to it, and initData sends the request. Because binding and viewModel
 * are lateinit, initObserver must run before initData, and initView before any result arrives.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.adapter.Share2WithdrawnListAdapter
import com.example.xvpn.databinding.ActivityShare2WithdrawnListBinding
import com.example.xvpn.viewmodel.Share2ViewModel

class Share2WithdrawnListActivity : BaseActivity() {

    lateinit var binding: ActivityShare2WithdrawnListBinding

    lateinit var viewModel: Share2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel.tgflTixian(app.userEntity?.accessToken)
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(Share2ViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.tgflTixianListLiveData.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            // Every emission, whether from the first load or a refresh, stops the spinner and
            // swaps in a fresh adapter, so the list is replaced and never appended to.
            binding.recyclerView.adapter = Share2WithdrawnListAdapter(activity, it)
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share2_withdrawn_list)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.setColorSchemeColors(ActivityCompat.getColor(activity, R.color.colorPrimary))
        binding.swipeRefresh.setOnRefreshListener { initData() }
    }
}
