/*
 * Shows one message's title and content. initData reads messageId from the intent and asks
 * MessageViewModel for its detail, and the observer set in initObserver writes the reply into the
 * two text fields.
 */
package com.example.xvpn.ui

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityHelpDetailBinding
import com.example.xvpn.viewmodel.MessageViewModel

class HelpDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: ActivityHelpDetailBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_help_detail)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener { finish() }
    }

    lateinit var viewModel: MessageViewModel

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        viewModel.observeExpire(this)
        viewModel.messageDetailLiveData.observe(this) {
            // A null detail clears both fields instead of keeping old text.
            binding.tvTitle.text = it?.title
            binding.tvContent.text = it?.content
        }
    }

    override fun initData() {
        // A missing extra falls back to id 0, which is still sent to msgDetail.
        val messageId = intent.getIntExtra("messageId",0)
        viewModel.msgDetail(app.userEntity?.accessToken,messageId)
    }
}
