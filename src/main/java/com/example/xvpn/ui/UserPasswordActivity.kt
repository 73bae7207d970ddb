/*
 * Shows the password-change screen. initView binds the layout and hands back and submit clicks to
 * listener classes that take this activity. initObserver obtains the UserPasswordViewModel,
 * registers expiry handling and routes its update results to UpdatePasswordObserver. onCreate
 * calls initView itself after the base setup.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserPasswordBinding
import com.example.xvpn.viewmodel.UserPasswordViewModel

class UserPasswordActivity : BaseActivity() {

    lateinit var binding: ActivityUserPasswordBinding
    lateinit var viewModel: UserPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化控件
        initView()
    }

    override fun initObserver() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this).get(UserPasswordViewModel::class.java)
        observeExpire(viewModel, this)
        viewModel.updateLiveData.observe(this, UpdatePasswordObserver(this))
    }

    override fun initView() {
        // 绑定 UI 布局
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_password)

        // 沉浸式设置
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)

        binding.navBack.setOnClickListener(NavBackClickListener(this))
        binding.btnSubmit.setOnClickListener(SubmitPasswordClickListener(this))

    }

    override fun initData() {}

}
