/*
 * Shows the proxy mode screen: initView sets up the layout and click listeners, then initData
 * reflects the stored "proxyMode" value in the binding's global flag.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.app.XfStore
import com.example.xvpn.databinding.ActivityProxyModeBinding

class ProxyModeActivity : BaseActivity() {
    private lateinit var binding: ActivityProxyModeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_proxy_mode)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(NavBackClickListener(this))
        binding.itemGlobal.setOnClickListener(GlobalClickListener(this))
        binding.itemAuto.setOnClickListener(AutoClickListener(this))
    }

    /**
     * Needs binding from initView first. A stored value other than "global" or "auto", null
     * included, leaves the global flag unchanged.
     */
    override fun initData() {
        val mode = XfStore.getString("proxyMode")
        if (mode == "global") {
            binding.global = true
        } else if (mode == "auto") {
            binding.global = false
            // Only in auto mode, and only when a current line exists with areaID 11, is the
            // description text replaced.
            if (app.currentLineEntity?.areaID == 11) {
                binding.tvSsDesc.setText(R.string.xvpn_proxy_mode_china_desc)
            }
        }
    }

    override fun initObserver() {

    }
}
