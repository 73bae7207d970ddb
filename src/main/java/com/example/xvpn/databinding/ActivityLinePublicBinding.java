/*
 * Abstract holder for a screen's root layout, back button and line label, which the Impl subclass
 * finds in the inflated layout and passes to the constructor.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLinePublicBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout mRoot;
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final AppCompatTextView navLine;

	 /**
	  * _localFieldCount goes to ViewDataBinding as the number of observed fields, and the Impl
	  * passes 0. The assigned fields are final, so they are fixed for the life of the binding.
	  */
	 public ActivityLinePublicBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			FrameLayout container, LinearLayout mRoot, ImageView navBack, AppCompatTextView navLine) {
		super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.navLine = navLine;
    }

}
