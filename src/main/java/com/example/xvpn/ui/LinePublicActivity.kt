/*
 * Hosts the public line screen. initView inflates the layout, hands the back and line buttons to
 * their listeners, and puts a LinePublicFragment into the container. When any activity started
 * from here returns RESULT_OK, that result is passed on to this activity's caller and the screen
 * closes.
 */
package com.example.xvpn.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityLinePublicBinding

class LinePublicActivity : BaseActivity() {

    lateinit var binding: ActivityLinePublicBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_line_public)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(NavBackClickListener(this@LinePublicActivity))
        binding.navLine.setOnClickListener(NavLineClickListener(this@LinePublicActivity))
        val fragment = LinePublicFragment()
        // replace removes whatever fragment R.id.container already held, so the fragment stays the
        // only one there.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment)
            .commit()
    }

    override fun initObserver() {

    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, including a cancel, keeps this screen open.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
