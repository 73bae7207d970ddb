/*
 * Hosts a MainPromoteFragment in the container view under a back-navigation bar, and has no data
 * or observers of its own.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityTaskCenterBinding

class TaskCenterActivity : BaseActivity() {

    lateinit var binding: ActivityTaskCenterBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_task_center)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(TaskCenterBackListener(this))

        // replace removes any fragment already in the container, so running initView again leaves
        // one MainPromoteFragment instead of stacking copies.
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.container, MainPromoteFragment())
        ft.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
    }

    override fun initObserver() {
    }
}
