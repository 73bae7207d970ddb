/*
 * Requests userMytgs data through Share2ViewModel with the user's access token and passes the
 * results to Share2UserMytgsObserver, which receives this activity. initObserver must run before
 * initData, since initData calls the viewModel that initObserver creates. initView only inflates
 * the layout and wires the back button.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityShare2ListBinding
import com.example.xvpn.viewmodel.Share2ViewModel

class Share2ListActivity : BaseActivity()  {
    lateinit var binding: ActivityShare2ListBinding
    lateinit var viewModel: Share2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initObserver() {
        // ViewModelProvider(this) scopes the view model to this activity, so it is a separate
        // instance from the one Share2Activity holds.
        viewModel = ViewModelProvider(this).get(Share2ViewModel::class.java)
        observeExpire(viewModel, this)

        viewModel.userMytgsLiveData.observe(this, Share2UserMytgsObserver(this))

    }

    override fun initData() {
        viewModel.userMytgs(app.userEntity?.accessToken);
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share2_list)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener(NavBackClick(this))
    }
}
