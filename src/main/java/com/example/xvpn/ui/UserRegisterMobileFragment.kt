/*
 * Builds the mobile registration form. It inflates the layout, hands code and submit clicks to
 * listener classes, and loads the launcher icon into the logo. It then connects three
 * UserRegisterViewModel streams to observers that each receive this fragment.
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
import com.example.xvpn.databinding.FragmentUserRegisterMobileBinding
import com.example.xvpn.viewmodel.UserRegisterViewModel

/**
 * Register Mobile
 */
class UserRegisterMobileFragment : Fragment() {

    /**
     * A Long, the same type as the duration that MobileCountDownTimer accepts.
     */
    val MAX_TIME = 90L

    var authCode: String? = null

    lateinit var viewModel: UserRegisterViewModel

    lateinit var binding: FragmentUserRegisterMobileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate<FragmentUserRegisterMobileBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_user_register_mobile,
            container, false)

        binding.btnGetCode.setOnClickListener(GetMobileCodeClickListener(this))
        binding.btnSubmit.setOnClickListener(SubmitMobileClickListener(this))
        // 加载应用图标
        Glide.with(requireActivity())
            // 加载图片资源
            .load(R.mipmap.ic_launcher)
            // 设置目标 ImageView
            .into(binding.ivLogo)
        // Scoped to this fragment, so it is separate from the email form's view model.
        viewModel = ViewModelProvider(this).get(UserRegisterViewModel::class.java)

        // viewLifecycleOwner ends these observations when the view is destroyed, so a re-created
        // view registers fresh observers without duplicates.
        viewModel.toastLiveData.observe(viewLifecycleOwner, MobileToastObserver(this))
        viewModel.codeLiveData.observe(viewLifecycleOwner, MobileCodeObserver(this))
        viewModel.submitLiveData.observe(viewLifecycleOwner, MobileSubmitObserver(this))

        return binding.root
    }

}
