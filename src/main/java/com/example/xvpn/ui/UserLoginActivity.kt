/*
 * Runs the login screen. It fills the account field from XfStore, restores the saved password only
 * when the remember box is ticked, and shows the config notice when there is one. Clicks go to
 * listener classes that are given this activity. Login and line results arrive through LiveData
 * observers set up in initObserver.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.bumptech.glide.Glide
import com.example.app.BaseActivity
import com.example.app.XfStore
import com.example.xvpn.databinding.ActivityUserLoginBinding
import com.example.xvpn.dialog.LoadingDialog
import com.example.xvpn.viewmodel.UserLoginViewModel
import com.tencent.mmkv.MMKV

class UserLoginActivity : BaseActivity() {

    lateinit var binding: ActivityUserLoginBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var registerLauncher: ActivityResultLauncher<Intent>
    lateinit var viewModel: UserLoginViewModel
    // Set by the submit and guest clicks; a guest login keeps the stored account as it is.
    var guestLogin = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the views are built, since the activity result API needs registration
        // before the activity starts; RegisterResultCallback receives what the register screen
        // returns.
        registerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            RegisterResultCallback(this)
        )
        initView()
        initData()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_login)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener(NavBackListener(this))
        binding.layoutKefu.setOnClickListener(KefuClickListener(this))
        binding.tvRegister.setOnClickListener(RegisterClickListener(this))
        binding.btnForgot.setOnClickListener(ForgotClickListener(this))
        binding.btnSubmit.setOnClickListener(SubmitClickListener(this))
        binding.btnGuest.setOnClickListener(GuestClickListener(this))
        loadingDialog = LoadingDialog(R.string.xvpn_login_submit)
    }

    override fun initData() {
        Glide.with(activity).load(R.mipmap.ic_launcher).into(binding.ivLogo)
        // The account hint depends on registerType 1, 2 or 0; any other value, or a missing
        // config, leaves the hint empty.
        when(app.configEntity?.registerType) {
            1 -> {
                binding.etAccount.setHint(getString(R.string.xvpn_login_account_hint_1))
            }
            2 -> {
                binding.etAccount.setHint(getString(R.string.xvpn_login_account_hint_2))
            }
            0 -> {
                binding.etAccount.setHint(getString(R.string.xvpn_login_account_hint_0))
            }
            else -> {
                binding.etAccount.setHint("")
            }
        }
        binding.etAccount.setText(XfStore.getString("uname"))
        val mmkv = MMKV.mmkvWithID("xvpn")
        // decodeBool falls back to true, so on a first launch with no stored choice, remember me
        // is ticked.
        binding.cbRemember.isChecked = mmkv.decodeBool("uremember", true)
        if (binding.cbRemember.isChecked) {
            // The stored password is decrypted only when remember is ticked; otherwise the
            // password field stays empty.
            binding.etPassword.setText(com.example.app.AppUtil.decrypt(XfStore.getString("upwd")))
        }
        if (!app.configEntity?.gonggao.isNullOrEmpty()) {
            binding.tvTip.text = app.configEntity?.gonggao
            binding.tvTip.visibility = View.VISIBLE
        }
        // The back arrow is shown only when the screen was opened with switchUser set to true; the
        // extra defaults to false.
        if (intent.getBooleanExtra("switchUser", false)) {
            binding.navBack.visibility = View.VISIBLE
        }
    }

    override fun initObserver() {
        // The provider is scoped to this activity, so the same view model survives configuration
        // changes; the observers follow this activity's lifecycle.
        viewModel = ViewModelProvider(this)[UserLoginViewModel::class.java]
        observeExpire(viewModel, this)
        viewModel.loginLiveData.observe(this, LoginObserver(this))
        viewModel.lineLiveData.observe(this, LineObserver(this))
    }

}
