/*
 * Abstract holder for a promote screen's back button, passed in once by the Impl subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPromoteBinding extends ViewDataBinding {
	@NonNull
	public final AppCompatImageView navBack;

	 /**
	  * The container argument is accepted, and only navBack is assigned to a field.
	  */
	 public ActivityPromoteBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			FrameLayout container, AppCompatImageView navBack) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
    }

}
