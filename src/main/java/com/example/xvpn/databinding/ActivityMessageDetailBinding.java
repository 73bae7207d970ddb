/*
 * Abstract holder for a message detail screen: a back button and three text views for the title,
 * time and body. The Impl subclass passes them in after finding them in the inflated layout.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final TextView tvContent;
	@NonNull
	public final TextView tvMessageTime;
	@NonNull
	public final TextView tvMessageTitle;

	 /**
	  * Six views arrive in the arguments. Of these, navBack, tvContent, tvMessageTime and
	  * tvMessageTitle are copied into final fields that later code reads directly.
	  */
	 public ActivityMessageDetailBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			RelativeLayout layoutTitleBar, ImageView navBack, TextView tvContent, TextView tvMessageTime,
			TextView tvMessageTitle, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.tvContent = tvContent;
        this.tvMessageTime = tvMessageTime;
        this.tvMessageTitle = tvMessageTitle;
    }

}
