/*
 * Picks a registration form from the app config's registerType and places it in the container.
 * onCreate runs initView before initData, because the binding and listeners must exist before
 * initData touches the tab layout and swaps fragments. Tab changes go to
 * RegisterTabSelectedListener. registerByMobile is the shared route for showing the mobile form.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserRegisterBinding

/**
 * Register
 */
class UserRegisterActivity : BaseActivity() {

    lateinit var binding: ActivityUserRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化控件
        initView()
        initData()
    }

    override fun initObserver() {}

    override fun initView() {

        // 绑定 UI 布局
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_register)

        // 沉浸式设置
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)

        binding.navBack.setOnClickListener(NavBackClickListener(this))
        binding.itemUserLogin.setOnClickListener(UserLoginClickListener(this))
        binding.tabLayout.addOnTabSelectedListener(RegisterTabSelectedListener(this))

    }

    override fun initData() {
        // A null config or null registerType matches none of 0, 1 or 2 and falls through to else.
        when (app.configEntity?.registerType) {
            0 -> {
                binding.tabLayout.visibility = View.VISIBLE
                // The layout declares no tabs: mobile (0) and email (1) are added once here.
                if (binding.tabLayout.tabCount == 0) {
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.xvpn_mobile))
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.xvpn_email))
                }
                // 邮箱注册 OR 手机注册
                registerByMobile() // 默认手机注册
            }
            1 -> {
                // 邮箱注册
                binding.tabLayout.visibility = View.GONE
                val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
                ft.replace(R.id.container, UserRegisterEmailFragment())
                ft.commit()
            }
            2 -> {
                // 手机注册
                binding.tabLayout.visibility = View.GONE
                registerByMobile() // 手机注册
            }
            else -> {
                // Unknown types show no tabs and put no form in the container.
                binding.tabLayout.visibility = View.GONE
            }
        }
    }

    //手机注册
    fun registerByMobile() {
        // Each call builds a new UserRegisterMobileFragment, and replace removes whatever the
        // container held, so the form starts empty every time.
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, UserRegisterMobileFragment())
        ft.commit()
    }

}
