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
        val mRoot = binding.mRoot
        setStatusBar(mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(TaskCenterBackListener(this))

        // The fragment goes into a container whose id comes from the net.belmevel.sdk R class, so
        // the layout must contain a view with that id.
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(net.belmevel.sdk.R.id.container, MainPromoteFragment())
        // commit() is asynchronous, so the fragment is attached later and is not available right
        // after this returns.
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
