/*
 * Hosts a single MainMyFragment in the container under a bound layout with a back button. All of
 * its setup sits in initView, and the observer and data hooks are left empty.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserMineBinding

class UserMineActivity : BaseActivity() {

    lateinit var binding: ActivityUserMineBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // 绑定 UI 布局
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_mine)

        // 沉浸式设置
        setStatusBar(binding.root)

        binding.navBack.setOnClickListener(NavBackClickListener(this))

        val transaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so a fragment already in the container is swapped out instead
        // of stacked on top.
        transaction.replace(R.id.container, MainMyFragment())
        transaction.commit()
    }

    override fun initObserver() {}

    override fun initData() {}

}
