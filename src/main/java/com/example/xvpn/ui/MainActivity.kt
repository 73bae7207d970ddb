/*
 * Main screen. initView inflates the layout, makes the user button open UserMineActivity, gives
 * the navVip and navKefu buttons their listeners, and loads MainVpnFragment into the container.
 * Both onBackPressed and the back key in onKeyDown send the whole task to the background instead
 * of finishing, so going back leaves this activity alive.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityMainBinding

/**
 * 功能描述：主页面
 */
class MainActivity : BaseActivity() {

    lateinit var binding: ActivityMainBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_main)
        setStatusBar(binding.mRoot)
        binding.navUser.setOnClickListener {
            val intent = Intent(this@MainActivity, UserMineActivity::class.java)
            startActivity(intent)
        }
        binding.navVip.setOnClickListener(NavVipClickListener(this@MainActivity))
        binding.navKefu.setOnClickListener(NavKefuClickListener(this@MainActivity))
        val fragment = MainVpnFragment()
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

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // With true, the task is moved back even when this is not the task's root activity.
        moveTaskToBack(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The check reads the event's own key code. Any other key falls through to the default
        // handling, and the back key is reported as consumed.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
    }

}
