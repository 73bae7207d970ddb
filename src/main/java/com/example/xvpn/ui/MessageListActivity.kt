/*
 * Shows one of two lists chosen by the intent's type extra. initView binds the layout and back
 * button, initObserver routes the view model's list LiveData to MessageListObserver, and initData
 * sets the titles and requests the list. initData uses both binding and viewModel, so it relies on
 * the other two hooks having run first.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityMessageListBinding
import com.example.xvpn.viewmodel.MessageViewModel

/**
 * 消息列表页面
 */
class MessageListActivity : BaseActivity() {

    lateinit var binding: ActivityMessageListBinding

    lateinit var viewModel: MessageViewModel

    /**
     * The list kind read in initData; it stays 0 until then, and also when the extra is absent.
     */
    var type: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(
          activity,
          R.layout.activity_message_list
        )
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(MessageListBackClickListener(this))
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        observeExpire(viewModel, this)

        viewModel.messageListLiveData.observe(this, MessageListObserver(this))
    }

    override fun initData() {
        type = intent.getIntExtra("type", 0)

        // Only type 1 gets the message-list title, and any other value, 0 included, gets the
        // help-list title; navMode always names the other list.
        if (type == 1) {
            binding.tvTitle.text = getString(R.string.xvpn_msg_list)
            binding.navMode.text = getString(R.string.xvpn_help_list)
        } else {
            binding.tvTitle.text = getString(R.string.xvpn_help_list)
            binding.navMode.text = getString(R.string.xvpn_msg_list)
        }

        // The raw type is sent, so a value such as 2 reaches msgList unchanged.
        viewModel.msgList(app.userEntity?.accessToken, type)
    }

}
