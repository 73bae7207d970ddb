/*
 * Hosts the password-reset flow: it reads registerType from the app config to choose a mobile
 * form, an email form or both, and places a fresh fragment of that kind into the container. When
 * both are allowed, a two-tab bar switches between them through the tab listener set in initView.
 * That listener must be registered before initData runs. The back arrow and the login item both
 * just finish the activity.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserForgotBinding
import com.google.android.material.tabs.TabLayout

class UserForgotActivity: BaseActivity() {
    lateinit var binding: ActivityUserForgotBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun initObserver() {
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_forgot)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.itemUserLogin.setOnClickListener { finish() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions follow the order in which initData adds the tabs: 0 is mobile and 1 is
                // email. Any other position does nothing.
                if (tab?.position == 0) {
                    forgotByMobile()
                } else if (tab?.position == 1) {
                    forgotByEmail()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun initData() {
        // A null config or a null registerType falls to the else branch, which hides the tabs and
        // shows no form at all.
        val registerType = app.configEntity?.registerType
        when(registerType) {
            0 -> {
                binding.tabLayout.visibility = View.VISIBLE
                // The layout declares no tabs: mobile (0) and email (1) are added once here.
                if (binding.tabLayout.tabCount == 0) {
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.xvpn_mobile))
                    binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.xvpn_email))
                }
                forgotByMobile()
            }
            1 -> {
                binding.tabLayout.visibility = View.GONE
                forgotByEmail()
            }
            2 -> {
                binding.tabLayout.visibility = View.GONE
                forgotByMobile()
            }
            else -> {
                binding.tabLayout.visibility = View.GONE
            }
        }
    }


    /**
     * Each call builds a new fragment, and replace removes the previous one. Switching tabs
     * therefore discards whatever was typed in the other form.
     */
    fun forgotByMobile() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, UserForgotMobileFragment(activity))
            commit()
        }
    }

    fun forgotByEmail() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, UserForgotEmailFragment(activity))
            commit()
        }
    }

}
