/*
 * Abstract holder for an order list screen's back button, TabLayout and ViewPager2, which the Impl
 * subclass finds in the inflated layout and passes in once.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final TabLayout tabLayout;
	@NonNull
	public final ViewPager2 viewPager2;

	 /**
	  * The three views are kept in final fields in the order they are passed.
	  */
	 public ActivityOrderListBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			ImageView navBack, TabLayout tabLayout, ViewPager2 viewPager2) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

}
