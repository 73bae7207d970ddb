/*
 * Abstract holder for a message list screen: a back button, a mode button, a RecyclerView and a
 * title text view. The Impl subclass passes them in after it finds them in the inflated view tree.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMessageListBinding extends ViewDataBinding {
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final Button navMode;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView tvTitle;

	 /**
	  * Each argument is stored unchanged in a final field, so the same view objects are returned
	  * for the whole life of the binding.
	  */
	 public ActivityMessageListBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			ImageView navBack, Button navMode, RecyclerView recyclerView, TextView tvTitle) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.navMode = navMode;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

}
