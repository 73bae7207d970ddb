/*
 * Starts an AllPayEngine payment for the "tn" extra, with the "mode" extra passed as the
 * production flag (false if absent). The yes and no buttons stay disabled from the start of the
 * payment until onActivityResult runs.
 */
package com.example.xvpn.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.allpayx.sdk.AllPayEngine
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivitySdkPayBinding

class SdkPayActivity : BaseActivity() {
    private lateinit var binding: ActivitySdkPayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_sdk_pay)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(NavBackClickListener(this))
        binding.btnYes.setOnClickListener(YesListener(this))
        binding.btnNo.setOnClickListener(NoListener(this))
    }

    override fun initData() {
        val tn = intent.getStringExtra("tn")
        val isProd = intent.getBooleanExtra("mode", false)
        // Without a tn extra no payment starts and the buttons stay enabled.
        if (tn != null) {
            binding.btnYes.isEnabled = false
            binding.btnNo.isEnabled = false
            AllPayEngine.pay(activity, tn, isProd)
        }
    }

    override fun initObserver() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Tests the event's key code, not the keyCode argument, so a null event sets no result. A
        // back press reports RESULT_OK whatever the payment outcome, before the default handling
        // runs.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) setResult(Activity.RESULT_OK)
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.btnYes.isEnabled = true
        binding.btnNo.isEnabled = true
    }
}
