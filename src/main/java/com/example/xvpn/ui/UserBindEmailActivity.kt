/*
 * Email-binding screen with get-code and submit buttons, back navigation, and observers for the
 * view model's code and bind results. binding is public so that CodeCountDownTimer can relabel
 * btnGetCode and re-enable it. authCode starts as null and is open to any code holding the
 * activity.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserBindEmailBinding
import com.example.xvpn.viewmodel.UserBindEmailViewModel

class UserBindEmailActivity : BaseActivity() {

    lateinit var binding: ActivityUserBindEmailBinding
    lateinit var viewModel: UserBindEmailViewModel
    var authCode: String? = null

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_bind_email)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)

        binding.navBack.setOnClickListener(BindEmailBackListener(this))
        binding.btnGetCode.setOnClickListener(GetCodeListener(this))
        binding.btnSubmit.setOnClickListener(SubmitListener(this))
    }

    override fun initData() {
    }

    override fun initObserver() {
        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so in-flight code and bind results are kept when the screen is
        // recreated.
        viewModel = ViewModelProvider(this).get(UserBindEmailViewModel::class.java)
        viewModel.observeExpire(this)
        // Both observers are tied to this activity's lifecycle, so they receive updates only while
        // it is started.
        viewModel.codeLiveData.observe(this, CodeObserver(this))
        viewModel.bindLiveData.observe(this, BindObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
