/*
 * Lets a user bind a phone number: a code request and a bind request go through
 * UserBindMobileViewModel once the needed fields are non-empty, and its two LiveData results go to
 * observer classes that receive this activity. The view model is assigned only in initObserver, so
 * that call must come before either button is tapped.
 */
package com.example.xvpn.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserBindMobileBinding
import com.example.xvpn.dialog.LoadingDialog
import com.example.xvpn.viewmodel.UserBindMobileViewModel

class UserBindMobileActivity: BaseActivity() {
    lateinit var binding: ActivityUserBindMobileBinding
    lateinit var viewModel: UserBindMobileViewModel
    /**
     * Sent as the third argument of bind. This class never assigns it, so any value must be
     * written from outside; otherwise null is sent.
     */
    var authCode: String? = null
    val loadingDialog = LoadingDialog()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_bind_mobile)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener { finish() }
        binding.btnGetCode.setOnClickListener {
            // Only emptiness is checked, so a value of spaces passes and is sent unchanged.
            if (binding.inputPhone.text.isNullOrEmpty()) {
                binding.inputPhone.error = "手机号码不能为空"
                return@setOnClickListener
            }
            viewModel.getCode(binding.inputPhone.text.toString())
        }
        binding.btnSubmit.setOnClickListener {
            if (binding.inputPhone.text.isNullOrEmpty()) {
                binding.inputPhone.error = "手机号码不能为空"
                return@setOnClickListener
            }
            if (binding.inputVerCode.text.isNullOrEmpty()){
                binding.inputVerCode.error = "验证码不能为空"
                return@setOnClickListener
            }
            // The dialog opens only after both fields pass, so a rejected form never shows it.
            loadingDialog.show(supportFragmentManager)
            // authCode is null until a code was requested; the server then rejects the submit.
            viewModel.bind(binding.inputPhone.text.toString(),binding.inputVerCode.text.toString(),authCode)
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        // Scoped to this activity, so the same view model and its LiveData survive a configuration
        // change.
        viewModel = ViewModelProvider(this)[UserBindMobileViewModel::class.java]
        observeExpire(viewModel, this)
        viewModel.codeLiveData.observe(this, BindMobileCodeObserver(this))
        viewModel.bindLiveData.observe(this,BindMobileBindObserver(this))
    }

}
