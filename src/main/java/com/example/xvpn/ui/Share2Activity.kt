/*
 * Shows referral statistics, the user's expiry text and a clickable support link, and wires
 * buttons for the share list, today's income and registrations, withdrawals, saving and copying.
 * initObserver creates Share2ViewModel and subscribes Share2TgflIndexObserver to
 * tgflIndexLiveData. initData then asks the view model for that index with the user's access
 * token. initData reads both viewModel and binding, so initObserver and initView must run before
 * it.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityShare2Binding
import com.example.xvpn.entity.TgflIndexEntity
import com.example.xvpn.viewmodel.Share2ViewModel
import com.tencent.mmkv.MMKV
import net.belmevel.sdk.BelmeVel
import net.belmevel.sdk.ui.KefuActivity

class Share2Activity : BaseActivity()  {
    lateinit var binding: ActivityShare2Binding
    var qrCode: Bitmap? = null
    private val REQUEST_CODE_EXTERNAL_STORAGE_PERMISSION = 12
    var savePath: String? = null
    var share2StatsEntity: TgflIndexEntity? = null

    lateinit var viewModel: Share2ViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun initObserver() {
        viewModel = ViewModelProvider(this).get(Share2ViewModel::class.java)
        observeExpire(viewModel, this)

        viewModel.tgflIndexLiveData.observe(this,Share2TgflIndexObserver(this))

    }

    override fun initData() {
        // If userEntity is null, a null token is passed to the request.
        viewModel.tgflIndex(app.userEntity?.accessToken);

        // The tip is formatted with the literal "0%" here, and this line reads no fetched data.
        binding.tvFgflBili.text = getString(R.string.line_free_share_tip, "0%")
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_share2)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(0)
        binding.navBack.setOnClickListener(NavBackClick(this))
        binding.tvShareList.setOnClickListener(ShareListClick(this))
        binding.layoutShareIncomeToday.setOnClickListener(IncomeTodayClick(this))
        binding.layoutShareRegisteredToday.setOnClickListener(RegisteredTodayClick(this))
        binding.layoutShareWithdrawn.setOnClickListener(WithdrawnClick(this))
        binding.btnUserWithdraw.setOnClickListener(UserWithdrawClick(this))
        binding.btnSave.setOnClickListener(SaveClick(this))
        binding.btnCopy.setOnClickListener(CopyClick(this))

        if(app.userEntity!=null){
            binding.tvOverTime.text = getString(R.string.line_over_time_desc) + app.userEntity?.userOverTime
        }


        val part1 = getString(R.string.free_desc_3)
        val part2 = getString(R.string.free_desc_4)
        // The single space separates the two parts, and the span below starts right after it, so
        // only part2 is clickable. For a part1 of 5 characters and a part2 of 4, text is 10 long
        // and the span covers 6 to 10.
        val text: String = part1 + " " + part2
        val spanText: Spannable = Spannable.Factory.getInstance().newSpannable(text)
        spanText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {


                //判断是客服还是人工
                if (!TextUtils.isEmpty(app.configEntity?.kefuHtml)) {
                    MMKV.mmkvWithID("xvpn")!!.encode("msgNum", 0)
                    //设置消息数量0  用于控制
                    BelmeVel.startActivity(activity, app.userEntity?.userID.toString(), app.userEntity?.userName)
                }
                else{
                    startActivity(Intent(activity, KefuActivity::class.java))
                }
            }
        }, text.length - part2.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.freeDesc3.setText(spanText)
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the support link would not respond.
        binding.freeDesc3.setMovementMethod(LinkMovementMethod.getInstance())

    }

}
