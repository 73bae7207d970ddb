/*
 * Lists the tgflBaobiao results for the current user's access token in a pull-to-refresh view.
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
import com.example.xvpn.adapter.Share2RegisteredListAdapter
import com.example.xvpn.databinding.ActivityShare2RegisteredListBinding
import com.example.xvpn.viewmodel.Share2ViewModel

class Share2RegisteredListActivity : BaseActivity() {

    lateinit var binding: ActivityShare2RegisteredListBinding

    lateinit var viewModel: Share2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        viewModel.tgflBaobiao(app.userEntity?.accessToken)
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(Share2ViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.tgflBaobiaoLiveData.observe(this) {
            binding.swipeRefresh.isRefreshing = false
            // Each emission, whether from the first load or a refresh, stops the spinner and
            // installs a new adapter, so the whole list is replaced rather than appended to.
            binding.recyclerView.adapter = Share2RegisteredListAdapter(activity, it)
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share2_registered_list)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.swipeRefresh.isEnabled = true
        binding.swipeRefresh.setColorSchemeColors(ActivityCompat.getColor(activity, R.color.colorPrimary))
        binding.swipeRefresh.setOnRefreshListener { initData() }
    }
}
