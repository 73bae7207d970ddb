package com.example.xvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Promote screen binding; only the back icon is kept, and the container is dropped.
 */
public abstract class ActivityPromoteBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView navBack;

	 /**
	  * The container argument exists only for the signature and is not stored.
	  */
	 public ActivityPromoteBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			FrameLayout container, AppCompatImageView navBack) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
    }

}
