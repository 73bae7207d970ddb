/*
 * Hosts one LinePrivateFragment in the container view under a bar with back and add buttons;
 * initView binds the layout, wires both listeners and commits the fragment, while initData and
 * initObserver do nothing.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityLinePrivateBinding

class LinePrivateActivity : BaseActivity() {

    lateinit var binding: ActivityLinePrivateBinding

    lateinit var linePrivateFragment: LinePrivateFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_line_private)

        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)

        binding.navBack.setOnClickListener(LinePrivateNavBackListener(this))

        binding.navAdd.setOnClickListener(LinePrivateAddListener(this))

        // The instance is kept in a field so other code can reach the shown fragment; replace
        // drops anything already in the container, and the commit runs asynchronously.
        linePrivateFragment = LinePrivateFragment()
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.container, linePrivateFragment)
        fragmentTransaction.commit()
    }

    override fun initData() {

    }

    override fun initObserver() {

    }


}
