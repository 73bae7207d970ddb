package com.example.xvpn.ui

import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityPromoteBinding

/**
 * The promotion page (MainPromoteFragment) on a screen of its own, as the overtime dialog's
 * invite button opens it.
 */
class PromoteActivity : BaseActivity() {

    lateinit var binding: ActivityPromoteBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_promote)
        setStatusBar(binding.root)
        binding.navBack.setOnClickListener(NavBackClickListener(this))
        // replace rather than add, so a recreated activity does not stack a second page.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, MainPromoteFragment())
            .commit()
    }

    /**
     * Observers and data belong to MainPromoteFragment, so this screen has none.
     */
    override fun initObserver() {}

    override fun initData() {}
}
