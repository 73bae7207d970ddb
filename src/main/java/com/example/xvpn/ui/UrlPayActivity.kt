/*
 * Hands the payUrl extra to another app through an ACTION_VIEW intent and shows yes, no and back
 * controls. If no app can open the URI, it logs the error and shows a message naming the payName
 * extra.
 */
package com.example.xvpn.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.AppUtil
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityUrlPayBinding

class UrlPayActivity : BaseActivity() {

    lateinit var binding: ActivityUrlPayBinding

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_url_pay)
        setStatusBar(binding.mRoot)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener(UrlPayBackListener(this))
        binding.btnYes.setOnClickListener(YesListener(this))
        binding.btnNo.setOnClickListener(NoListener(this))
    }

    override fun initData() {
        val payUrl = intent.getStringExtra("payUrl")
        val payName = intent.getStringExtra("payName")
        // When payUrl is missing, nothing is launched and only the buttons are shown.
        if (payUrl != null) {
            try {
                val uri = Uri.parse(payUrl)
                // This local intent shadows the activity's own intent property for the rest of the
                // try block.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Log.e("UrlPayActivity", e.message, e)
                // The message reads "payment failed: not installed" followed by the name. A null
                // payName is printed as "null" by the string template.
                AppUtil.show(activity, "支付失败：未安装$payName")
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initObserver() {
    }

    // Leaving with the back key reports RESULT_OK to the caller
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            // This checks the event's own keyCode rather than the keyCode parameter, so a null
            // event never sets a result.
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                setResult(RESULT_OK)
            }
        }
        // Returning super's result keeps the default back-key handling after the result is set.
        return super.onKeyDown(keyCode, event)
    }
}
