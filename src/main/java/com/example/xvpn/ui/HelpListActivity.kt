/*
 * Lists either messages (type 1) or help entries (any other type) from MessageViewModel, with a
 * nav-bar toggle that switches type and reloads. Each reply on messageListLiveData replaces the
 * adapter with a fresh HelpListAdapter over the non-null entries.
 */
package com.example.xvpn.ui

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.adapter.HelpListAdapter
import com.example.xvpn.databinding.ActivityHelpListBinding
import com.example.xvpn.viewmodel.MessageViewModel

class HelpListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: ActivityHelpListBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_help_list)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener { finish() }
        // Toggles between the message list (1) and the help list (2)
        binding.navMode.setOnClickListener {
            // From 1 this gives 2, and from 2 or any other value it gives 1; for example, a start
            // type of 0 goes to 1.
            type = if (type == 1) 2 else 1
            loadData()
        }
    }

    lateinit var viewModel: MessageViewModel

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(MessageViewModel::class.java)
        viewModel.observeExpire(this)
        viewModel.messageListLiveData.observe(this) {
            binding.recyclerView.adapter = HelpListAdapter(activity, it?.filterNotNull())
        }
    }

    var type = 0
    override fun initData() {
        // Without the extra, the screen opens on the help list, type 2.
        type = intent.getIntExtra("type",2)

        loadData()
    }

    fun loadData() {
        if (type == 1) {
            binding.tvTitle.text = getString(R.string.xvpn_msg_list)
            binding.navMode.text = getString(R.string.xvpn_help_list)
        } else {
            binding.tvTitle.text = getString(R.string.xvpn_help_list)
            binding.navMode.text = getString(R.string.xvpn_msg_list)
        }

        val token = app.userEntity?.accessToken
        // With no logged-in token the titles still switch, but no request is made, so the list
        // keeps its previous content.
        if (token != null) viewModel.msgList(token, type)
    }
}
