/*
 * Builds the promotion screen from a data-bound layout, wires its buttons to click-listener
 * classes that each receive this fragment, and feeds five MainPromoteViewModel LiveData streams
 * into observer classes. onCreateView inflates the binding, attaches listeners, obtains the view
 * model, registers the observers and then fills starting values. onResume asks for stats and mytgs
 * again each time the fragment returns to the foreground. Every listener and every observer except
 * RulesObserver is given this fragment.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.andy.ae8a3c20.R
import com.example.app.BaseFragment
import com.example.xvpn.databinding.FragmentMainPromoteBinding
import com.example.xvpn.viewmodel.MainPromoteViewModel

/**
 * 主页推广页面
 */
class MainPromoteFragment : BaseFragment() {

    lateinit var binding: FragmentMainPromoteBinding

    lateinit var viewModel: MainPromoteViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(requireActivity()),
            R.layout.fragment_main_promote,
            container,
            false
        )

        binding.btnRule.setOnClickListener(RuleClickListener(this))

        binding.promoteItem1Button.setOnClickListener(PromoteItem1ClickListener(this))
        binding.promoteItem2Button.setOnClickListener(PromoteItem2ClickListener(this))
        binding.promoteItem3Button.setOnClickListener(PromoteItem3ClickListener(this))

        binding.btnMore.setOnClickListener(MoreClickListener(this))


        // The view model must exist before the observers below are registered, and scoping it to
        // this fragment keeps it alive across view recreation.
        viewModel = ViewModelProvider(this).get(MainPromoteViewModel::class.java)
        observeExpire(viewModel, viewLifecycleOwner)

        // Observing with viewLifecycleOwner detaches the observers when the view is destroyed, so
        // a second onCreateView does not stack duplicates; RulesObserver is shared and gets no
        // fragment.
        viewModel.rulesLiveData.observe(viewLifecycleOwner, RulesObserver)

        viewModel.incomeTimesLiveData.observe(viewLifecycleOwner, IncomeTimesObserver(this))

        viewModel.statsLiveData.observe(viewLifecycleOwner, StatsObserver(this))

        viewModel.userMytgsLiveData.observe(viewLifecycleOwner, UserMytgsObserver(this))

        viewModel.signInLiveData.observe(viewLifecycleOwner, PromoteSignInObserver(this))

        // initData writes straight into binding views, so it has to run after inflation.
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setDecorFitsSystemWindows(0)
        // accessToken is null when userEntity is null, and it is passed on unchanged.
        viewModel.stats(app.userEntity?.accessToken)
        viewModel.mytgs(app.userEntity?.accessToken)
    }

    fun initData() {
        binding.addTime = "00:00:00"

        // 初始化列表
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The email row is filled only for a non-empty email, and the signed marker and label
        // appear only when that user is also signed; nothing here resets them otherwise.
        if (!app.userEntity?.email.isNullOrEmpty()) {
            // 已绑定邮箱
            binding.promoteItem1Status.text = app.userEntity?.email
            if (app.isSigned) {
                binding.promoteItem1StatusIv.visibility = View.VISIBLE
                binding.promoteItem1Button.setText(R.string.xvpn_promote_signed)
            }
        }
    }



}
