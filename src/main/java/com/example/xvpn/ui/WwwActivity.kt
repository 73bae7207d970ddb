/*
 * Shows the configured share link as tappable, coloured, non-underlined text and lets the user
 * copy it to the clipboard. initView inflates the layout and wires the back and copy buttons.
 * initData then builds the styled link, so it depends on binding already being set. Tapping the
 * link sends an ACTION_VIEW intent for that URI.
 */
package com.example.xvpn.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.andy.ae8a3c20.R
import com.example.app.BaseActivity
import com.example.xvpn.databinding.ActivityWwwBinding

class WwwActivity : BaseActivity() {

    lateinit var binding: ActivityWwwBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // The plain let runs even when configEntity or shareLink is null, and url then falls back
        // to an empty string.
        app.configEntity?.shareLink.let {
            val url = it ?: ""
            val spannable = SpannableString(url)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                // Overriding this without calling super drops the default link styling, which is
                // why the colour comes from the separate ForegroundColorSpan.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
            val colorPrimary = ResourcesCompat.getColor(resources, R.color.colorPrimary, null)
            val colorSpan = ForegroundColorSpan(colorPrimary)
            // Both spans cover the whole text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps them from
            // spreading to text inserted at either end.
            spannable.setSpan(clickableSpan, 0, url.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(colorSpan, 0, url.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvSiteUrl.text = spannable
            // LinkMovementMethod routes touches to the ClickableSpan; without it, onClick never
            // fires.
            binding.tvSiteUrl.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initObserver() {

    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_www)
        setStatusBar(binding.root)
        setDecorFitsSystemWindows(false)
        binding.navBack.setOnClickListener {
            finish()
        }
        binding.itemCopy.setOnClickListener {
            // Reads shareLink again on each tap instead of reusing the string that is displayed.
            app.copyToClipboard(app.configEntity?.shareLink)
        }
    }
}
