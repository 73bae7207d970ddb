/*
 * Sends the text typed into the feedback field, with the current user's access token, through
 * FeedbackViewModel, and closes the screen as soon as submitLiveData posts any value.
 */
package com.example.xvpn.ui

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityFeedbackBinding
import com.example.xvpn.viewmodel.FeedbackViewModel

class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {}

    lateinit var binding: ActivityFeedbackBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_feedback)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener { finish() }
        binding.btnSend.setOnClickListener {
            // Nothing here checks the content or the token, so an empty text or a null token
            // reaches submit as is.
            viewModel.submit(app.userEntity?.accessToken, binding.etContent.text.toString())
        }
    }

    lateinit var viewModel: FeedbackViewModel

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        viewModel.observeExpire(this)
        viewModel.submitLiveData.observe(this) { finish() }
    }
}
