/*
 * Builds the account screen: a grid of square menu items, each wired to its own click listener
 * that receives this fragment, plus a header describing the current user. onResume refreshes the
 * header and item visibility from app.userEntity and app.configEntity every time the screen
 * returns. It also reads the stored unread-message count to toggle a badge and asks the view model
 * to reload the tgfl index, whose result reaches TgflIndexObserver. The kefu message listener is
 * registered with BelmeVel in onResume and removed in onPause, so it is registered only while the
 * fragment is resumed.
 */
package com.example.xvpn.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.AppUtil.dip2px
import com.example.app.BaseFragment
import com.example.xvpn.databinding.FragmentMainMyBinding
import com.example.xvpn.viewmodel.MainMyViewModel
import com.tencent.mmkv.MMKV
import net.belmevel.sdk.MessageListener
import net.belmevel.sdk.BelmeVel

class MainMyFragment : BaseFragment() {

    private var TAG = MainMyFragment::class.java.simpleName

    lateinit var binding: FragmentMainMyBinding

    private lateinit var viewModel: MainMyViewModel

    /**
     * A single instance is kept so that the object added in onResume is the same one removed in
     * onPause.
     */
    private val kefuListener: MessageListener = KefuMessageListener(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentMainMyBinding>(
            LayoutInflater.from(activity), R.layout.fragment_main_my, container, false
        )
        // Square grid items: three per row, sharing the width left after 60dp of spacing
        val dx = (resources.displayMetrics.widthPixels - dip2px(activity, 60f)) / 3
        // Example: on a 1080px-wide screen where dip2px gives 180px for 60dp, dx = (1080 - 180) /
        // 3 = 300px per side; integer division drops any remainder.
        for (i in 0 until binding.layoutItem.childCount) {
            val view = binding.layoutItem.getChildAt(i)
            // The params are edited in place before the view is first laid out, so each item gets
            // the square size at its first layout.
            val params = view.layoutParams
            params.width = dx
            params.height = dx
        }
        binding.ivAvatar.setOnClickListener(AvatarClickListener(this))
        binding.tvUserName.setOnClickListener(UserNameClickListener(this))
        binding.tvOverTime.setOnClickListener(OverTimeClickListener(this))
        binding.itemRecharge.setOnClickListener(RechargeClickListener(this))
        binding.itemExchangeVip.setOnClickListener(ExchangeVipClickListener(this))
        binding.itemBuyRecord.setOnClickListener(BuyRecordClickListener(this))
        binding.itemInvitationReward.setOnClickListener(InvitationRewardClickListener(this))
        binding.itemChangePassword.setOnClickListener(ChangePasswordClickListener(this))
        binding.itemWebsite.setOnClickListener(WebsiteClickListener(this))
        binding.itemShare.setOnClickListener(ShareClickListener(this))
        binding.itemBenefits.setOnClickListener(BenefitsClickListener(this))
        binding.itemTgfl.setOnClickListener(TgflClickListener(this))
        binding.itemHelp.setOnClickListener(HelpClickListener(this))
        binding.itemMessage.setOnClickListener(MessageClickListener(this))
        binding.itemKefu.setOnClickListener(KefuClickListener(this))
        binding.itemAbout.setOnClickListener(AboutClickListener(this))
        binding.itemFeedback.setOnClickListener(FeedbackClickListener(this))
        binding.itemLanguage.setOnClickListener(LanguageClickListener(this))
        binding.itemPrivacy.setOnClickListener(PrivacyClickListener(this))
        binding.itemSwitchUser.setOnClickListener(SwitchUserClickListener(this))
        viewModel = ViewModelProvider(this).get(MainMyViewModel::class.java)
        observeExpire(viewModel, viewLifecycleOwner)
        // Tied to viewLifecycleOwner so the observer is dropped with the view; each tgflIndex
        // request made in onResume reports back here.
        viewModel.tgflIndexLiveData.observe(viewLifecycleOwner, TgflIndexObserver(this@MainMyFragment))
        return binding.mRoot
    }

    override fun onPause() {
        super.onPause()
        BelmeVel.removeMessageListener(kefuListener)
    }

    override fun onResume() {
        super.onResume()
        setDecorFitsSystemWindows(0)
        binding.user = app.userEntity

        // The name is chosen in order: mobile, then email, then a guest label with the user ID;
        // each check only compares against the empty string.
        if (app.userEntity?.mobile != "") {
            binding.userName = app.userEntity?.mobile
        } else if (app.userEntity?.email != "") {
            binding.userName = app.userEntity?.email
        } else {
            binding.userName = getString(R.string.xvpn_user_id_name, getString(R.string.xvpn_user_guest), app.userEntity?.userID)
        }
        // The tgfl item is only ever made visible here, never hidden, so once a positive level has
        // been seen it stays visible for this view.
        if (app.userEntity?.userTglever != null && app.userEntity!!.userTglever > 0) {
            binding.itemTgfl.visibility = View.VISIBLE
        }
        if (app.configEntity?.kefuHtml?.isEmpty() == true) {
            binding.itemKefu.visibility = View.GONE
        }

        // TextUtils.isEmpty treats null as empty, so the kefu item is shown only when kefuHtml is
        // non-null and non-empty.
        if (!TextUtils.isEmpty(app.configEntity?.kefuHtml)) {
            binding.itemKefu.visibility = View.VISIBLE
        } else {
            binding.itemKefu.visibility = View.GONE
        }
        // msgNum is read from the "xvpn" MMKV store with a default of 0, so a missing key hides
        // the unread badge; any nonzero value, negative included, shows it.
        val num = MMKV.mmkvWithID("xvpn")!!.decodeInt("msgNum", 0)
        if (num == 0) {
            binding.vUnread.visibility = View.GONE
        } else {
            binding.vUnread.visibility = View.VISIBLE
        }

        // The reload is requested on every resume; its result arrives through tgflIndexLiveData.
        viewModel.tgflIndex(app.userEntity?.accessToken)
        // Registered last in onResume and removed in onPause, so each resume adds exactly one
        // registration.
        BelmeVel.addMessageListener(kefuListener)
    }
}
