package com.example.xvpn.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the public line screen's back and line views; the container is accepted but not kept in a
 * field.
 */
public abstract class ActivityLinePublicBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout mRoot;
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final AppCompatTextView navLine;

	 /**
	  * The container argument is taken only to match the generated signature and is dropped here.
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
