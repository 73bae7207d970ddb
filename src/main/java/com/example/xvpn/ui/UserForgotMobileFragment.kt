/*
 * Mobile form for the password reset. It validates the phone, code, password and confirmation in
 * that order, marks the first bad field, and only then calls forgot. Its
 * UserForgotByMobileViewModel is scoped to this fragment, so when the activity replaces it with a
 * new instance, no state carries over.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.bumptech.glide.Glide
import com.example.app.BaseActivity
import com.example.xvpn.databinding.FragmentUserForgotMobileBinding
import com.example.xvpn.viewmodel.UserForgotByMobileViewModel

class UserForgotMobileFragment(activity: BaseActivity? = null): Fragment() {
    private val TAG = UserForgotMobileFragment::class.java.simpleName
    lateinit var  binding: FragmentUserForgotMobileBinding
    lateinit var viewModel: UserForgotByMobileViewModel
    /**
     * Passed to forgot exactly as held; nothing in this class writes it.
     */
    var authCode: String? = null
    val MAX_TIME = 90L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_user_forgot_mobile, container, false)
        binding.btnGetCode.setOnClickListener {
            // Getting a code needs only a non-empty phone; the other fields are checked only on
            // submit.
            if (binding.inputPhone.text.isNullOrEmpty()) {
                binding.inputPhone.error = "手机号不能为空"
                return@setOnClickListener
            }
            viewModel.getCode(binding.inputPhone.text.toString())
        }
        binding.btnSubmit.setOnClickListener {
            if (binding.inputPhone.text.isNullOrEmpty()) {
                binding.inputPhone.error = "手机号不能为空"
                return@setOnClickListener
            }
            if (binding.inputVerCode.text.isNullOrEmpty()) {
                binding.inputVerCode.error = "验证码不能为空"
                return@setOnClickListener
            }
            if (binding.inputPwd.text.isNullOrEmpty()) {
                binding.inputPwd.error = "密码不能为空"
                return@setOnClickListener
            }
            if (binding.inputConfirmPwd.text.isNullOrEmpty()) {
                binding.inputConfirmPwd.error = "确认密码不能为空"
                return@setOnClickListener
            }
            // Checked last, after both fields are known to be non-empty. On a mismatch the error
            // sits on the confirmation field.
            if (binding.inputPwd.text.toString()!=binding.inputConfirmPwd.text.toString()) {
                binding.inputConfirmPwd.error = "密码与确认密码不一致"
                return@setOnClickListener
            }
            viewModel.forgot(binding.inputPhone.text.toString(),binding.inputVerCode.text.toString(),
                binding.inputPwd.text.toString(),authCode)
        }

        // Glide loads the launcher icon into the logo view, with the request tied to the host
        // activity's lifecycle.
        Glide.with(requireActivity()).load(R.mipmap.ic_launcher).into(binding.ivLogo)
        viewModel = ViewModelProvider(this)[UserForgotByMobileViewModel::class.java]
        viewModel.toastLiveData.observe(viewLifecycleOwner,MobileToastObserver(this))
        viewModel.codeLiveData.observe(viewLifecycleOwner,UserForgotMobileCodeObserver(this))
        // The observers use viewLifecycleOwner, so they stop with the view rather than with the
        // fragment.
        viewModel.submitLiveData.observe(viewLifecycleOwner,UserForgotMobileSubmitObserver(this))
        return binding.mRoot
    }


}
