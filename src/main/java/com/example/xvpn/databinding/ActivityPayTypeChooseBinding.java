/*
 * Abstract holder for a pay type screen: a pay button, back button, RecyclerView and two text
 * views. It also holds two bindable strings, buyName and buyDesc, which the Impl writes to the
 * text views. The setters are abstract so the Impl can set its dirty bits and schedule a rebind,
 * while the getters here only read the fields.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPayTypeChooseBinding extends ViewDataBinding {
	@NonNull
	public final Button btnPay;
	@NonNull
	public final ImageView navBack;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView tvDesc;
	@NonNull
	public final TextView tvPrice;
	/**
	 * Written only through setBuyDesc or setVariable in the Impl, so that a rebind is requested
	 * whenever it changes.
	 */
	@Bindable
	public String mBuyDesc;
	@Bindable
	public String mBuyName;

	 /**
	  * layoutPay and nav are accepted in the arguments. The five views below are kept in final
	  * fields.
	  */
	 public ActivityPayTypeChooseBinding(Object _bindingComponent, View _root,
			int _localFieldCount,
			Button btnPay, ConstraintLayout layoutPay, RelativeLayout nav, ImageView navBack,
			RecyclerView recyclerView, TextView tvDesc, TextView tvPrice) {
		super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.navBack = navBack;
        this.recyclerView = recyclerView;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
    }

    /**
     * Implementations must mark buyName dirty and request a rebind, or the view will keep showing
     * the old text.
     */
    public abstract void setBuyName(String buyName);

    public String getBuyName() {
        return mBuyName;
    }

    public abstract void setBuyDesc(String buyDesc);

    public String getBuyDesc() {
        return mBuyDesc;
    }
}
