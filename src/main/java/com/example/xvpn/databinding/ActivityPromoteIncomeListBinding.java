/*
 * Abstract holder for a promote income list screen: a back button, a RecyclerView and a
 * SwipeRefreshLayout. A subclass passes these in after finding them in the inflated layout.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityPromoteIncomeListBinding extends ViewDataBinding {
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SwipeRefreshLayout swipeRefresh;

	 /**
	  * layoutTitle and nav are accepted in the arguments. navBack, recyclerView and swipeRefresh
	  * are kept in final fields, so they do not change for the life of the binding.
	  */
	 public ActivityPromoteIncomeListBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			LinearLayout layoutTitle, RelativeLayout nav, ImageView navBack, RecyclerView recyclerView,
			SwipeRefreshLayout swipeRefresh) {
		super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
