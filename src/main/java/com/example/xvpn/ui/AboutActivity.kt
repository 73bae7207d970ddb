/*
 * Screen whose layout is inflated by data binding in initView. That method also wires four
 * listener objects, each given this activity, to the back button and to the terms, privacy and
 * check items. initData and initObserver have no logic.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {

    lateinit var binding: ActivityAboutBinding
    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // The lateinit binding must be assigned here before any of its views, such as mRoot, are
        // read; reading it earlier throws.
        binding = DataBindingUtil.setContentView(activity,R.layout.activity_about)

        setStatusBar(binding.mRoot)

        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(AboutNavBackListener(this))
        binding.itemTerms.setOnClickListener(AboutTermsListener(this))
        binding.itemPrivacy.setOnClickListener(AboutPrivacyListener(this))
        binding.itemCheck.setOnClickListener(AboutCheckListener(this))

    }

    override fun initObserver() {

    }

}
