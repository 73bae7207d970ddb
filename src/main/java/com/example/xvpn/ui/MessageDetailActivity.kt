/*
 * Shows one message. initView binds the layout and back button, initObserver routes the view
 * model's detail LiveData to MessageDetailObserver, and initData requests the message whose id
 * came in the launching intent. initData uses viewModel, so initObserver must have run before it.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityMessageDetailBinding
import com.example.xvpn.viewmodel.MessageViewModel

/**
 * 消息详情页面
 */
class MessageDetailActivity : BaseActivity() {

    lateinit var viewModel: MessageViewModel

    lateinit var binding: ActivityMessageDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(
            activity,
            R.layout.activity_message_detail
        )
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(MessageDetailBackClickListener(this))
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        observeExpire(viewModel, this)

        viewModel.messageDetailLiveData.observe(this, MessageDetailObserver(this))
    }

    override fun initData() {
        // When there is no messageId extra, the id is 0 and 0 is still sent to msgDetail.
        val id = intent.getIntExtra("messageId", 0)
        viewModel.msgDetail(app.userEntity?.accessToken, id)
    }

}
