package com.example.xvpn.ui

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityCheckInBinding
import com.example.xvpn.viewmodel.CheckInViewModel

class CheckInActivity: BaseActivity() {
    lateinit var binding: ActivityCheckInBinding
    lateinit var viewModel: CheckInViewModel

    override fun initObserver() {
        // The view model is tied to this activity, so it survives configuration changes; observers
        // are re-added each time.
        viewModel = ViewModelProvider(this).get(CheckInViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.submitLiveData.observe(this, submitObserver())
    }

    override fun initData() {
        // The check-in request is sent as soon as data starts loading, without any user action; a
        // null token is passed on unchanged.
        viewModel.submit(app.userEntity?.accessToken)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_check_in)
        setStatusBar(binding.mRoot)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * true: signed in, the reward (VIP time) is on the server, so the user info is refreshed.
     * Either way the screen closes; a failure was already shown as a toast.
     */
    fun submitObserver() = Observer<Boolean?> { signed ->
        if (signed == true) {
            app.isSigned = true
            AppUtil.show(activity, R.string.xvpn_promote_signed)
            app.refreshUserInfo()
        }
        finish()
    }
}
