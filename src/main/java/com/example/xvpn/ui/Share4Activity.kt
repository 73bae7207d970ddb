/*
 * Shows four promotion links, one general and one each for PC, iOS and Android, each with its own
 * copy button, and subscribes the view model's expiry handling. Every link is built from the
 * current user entity's tgddz prefix and invitation code. initData and the copy listeners write to
 * and read from the views held in binding, so initView must run before them.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityShare4Binding
import com.example.xvpn.viewmodel.PromoteInviteViewModel

class Share4Activity : BaseActivity() {
    
    lateinit var binding: ActivityShare4Binding
    lateinit var viewModel: PromoteInviteViewModel

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share4)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(Share4BackListener(this))
        binding.btnCopyWww.setOnClickListener(CopyWwwListener(this))
        binding.btnCopyPc.setOnClickListener(CopyPcListener(this))
        binding.btnCopyIos.setOnClickListener(CopyIosListener(this))
        binding.btnCopyAndroid.setOnClickListener(CopyAndroidListener(this))
    }

    override fun initData() {
        val userEntity = app.userEntity
        if (userEntity != null) {
            // This is plain concatenation, so the prefix needs its trailing slash. For example,
            // prefix "P/" and code "ABC" give "P/ABC" here and "P/pc/ABC", "P/ios/ABC" and
            // "P/az/ABC" below.
            var promoteUrl = userEntity.tgddz
            promoteUrl += userEntity.invitationCode
            binding.tvUrlWww.text = promoteUrl

            // Each link starts again from the bare prefix, so no platform path carries over into
            // the next link.
            promoteUrl = userEntity.tgddz
            promoteUrl += "pc/"
            promoteUrl += userEntity.invitationCode
            binding.tvUrlPc.text = promoteUrl

            promoteUrl = userEntity.tgddz
            promoteUrl += "ios/"
            promoteUrl += userEntity.invitationCode
            binding.tvUrlIos.text = promoteUrl

            // "az/" is the Android download path
            promoteUrl = userEntity.tgddz
            promoteUrl += "az/"
            promoteUrl += userEntity.invitationCode
            binding.tvUrlAndroid.text = promoteUrl
        } else {
            // Without a user entity only this toast is shown, and all four link views keep their
            // layout text.
            Toast.makeText(activity, R.string.xvpn_network_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(PromoteInviteViewModel::class.java)
        viewModel.observeExpire(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
