/*
 * Abstract holder for a privacy screen: a back button, TabLayout, title text view and WebView. The
 * Impl subclass provides these views once from the inflated layout.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final WebView webView;

	 /**
	  * Each argument goes into the final field of the same name, in the order passed.
	  */
	 public ActivityPrivacyBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			ImageView navBack, TabLayout tabLayout, TextView tvTitle, WebView webView) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

}
