/*
 * Abstract holder for a main screen's root layout and three image buttons. An Impl subclass
 * supplies these views once from the inflated layout, and they stay fixed after that.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout mRoot;
	@NonNull
	public final AppCompatImageView navKefu;
	@NonNull
	public final AppCompatImageView navUser;
	@NonNull
	public final AppCompatImageView navVip;

	 /**
	  * The arguments arrive in the same order as the fields are assigned. The Impl must therefore
	  * pass the correct slot for each parameter, because the slots are numbered by a different
	  * scheme.
	  */
	 public ActivityMainBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			FrameLayout container, LinearLayout mRoot, AppCompatImageView navKefu, AppCompatImageView navUser, AppCompatImageView navVip) {
		super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navKefu = navKefu;
        this.navUser = navUser;
        this.navVip = navVip;
    }

}
