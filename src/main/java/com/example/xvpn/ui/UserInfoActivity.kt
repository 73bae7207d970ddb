/*
 * Shows the signed-in user's profile and hands each row's clicks to a listener given this
 * activity. The result launcher is registered in onCreate. initData runs on every onResume, so the
 * screen is rebuilt from app.userEntity and app.configEntity each time the activity returns to the
 * foreground, for example after a launched screen closes.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUserInfoBinding

class UserInfoActivity : BaseActivity() {

    lateinit var binding: ActivityUserInfoBinding
    lateinit var userActivityLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the activity result API needs registration before the
        // activity is started; results go to UserActivityResultCallback.
        userActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            UserActivityResultCallback(this)
        )
    }

    override fun onResume() {
        super.onResume()

        // Refreshing here rather than once at creation lets changes made in other screens, such as
        // a newly bound email, show when the user comes back.
        initData()
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_user_info)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener(NavBackListener(this))
        binding.tvEmail.setOnClickListener(EmailClickListener(this))
        binding.tvMobile.setOnClickListener(MobileClickListener(this))
        binding.layoutChangePassword.setOnClickListener(ChangePasswordListener(this))
        binding.btnSwitchAccount.setOnClickListener(SwitchAccountListener(this))
    }

    override fun initData() {
        // With no user loaded, only the change-password row is hidden; the other fields keep
        // whatever the layout already shows.
        if (app.userEntity != null) {
            binding.tvUserName.text = app.userEntity?.userName
            binding.tvGroupName.text = app.userEntity?.groupName
            binding.tvEmail.text = app.userEntity?.email
            binding.tvMobile.text = app.userEntity?.mobile
            binding.tvConnectCount.text = app.userEntity?.connectCount.toString()
            binding.tvEndTime.text = app.userEntity?.userOverTime
            // An empty or null email shows the not-bound hint in the primary colour with the arrow
            // visible; a bound email shows the address and hides the arrow.
            if (TextUtils.isEmpty(app.userEntity?.email)) {
                binding.tvEmail.setText(R.string.xvpn_no_bind_hint)
                binding.tvEmail.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
                )
                binding.imgMailArrow.visibility = View.VISIBLE
            } else {
                binding.imgMailArrow.visibility = View.GONE
            }

            // The mobile number follows the same rule: unbound shows the hint and arrow, bound
            // hides the arrow.
            if (TextUtils.isEmpty(app.userEntity?.mobile)) {
                binding.tvMobile.setText(R.string.xvpn_no_bind_hint)
                binding.tvMobile.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
                )
                binding.imgMobileArrow.visibility = View.VISIBLE
            } else {
                binding.imgMobileArrow.visibility = View.GONE
            }

            // Password change is only offered when an email or mobile is bound
            if (TextUtils.isEmpty(app.userEntity?.email) && TextUtils.isEmpty(app.userEntity?.mobile)) {
                binding.layoutChangePassword.visibility = View.GONE
            } else {
                binding.layoutChangePassword.visibility = View.VISIBLE
            }

            // registerType picks the contact rows: 1 shows only mail, 2 shows only mobile, and any
            // other value, null included, shows both; with no config, neither row is changed.
            if (app.configEntity != null) {
                when (app.configEntity?.registerType) {
                    1 -> {
                        binding.layoutMail.visibility = View.VISIBLE
                        binding.layoutMobile.visibility = View.GONE
                    }
                    2 -> {
                        binding.layoutMail.visibility = View.GONE
                        binding.layoutMobile.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.layoutMail.visibility = View.VISIBLE
                        binding.layoutMobile.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            binding.layoutChangePassword.visibility = View.GONE
        }
    }

    override fun initObserver() {

    }
}
