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

/**
 * Payment method binding with two bindable strings that feed the description and price texts.
 */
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
	 * Bound to tvDesc through dirty bit 2 (mask 6) in the Impl.
	 */
	@Bindable
	public String mBuyDesc;
	/**
	 * Bound to tvPrice through dirty bit 1 (mask 5), not to any name view.
	 */
	@Bindable
	public String mBuyName;

	 /**
	  * layoutPay and nav are accepted but not stored here.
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

    public abstract void setBuyName(String buyName);

    public String getBuyName() {
        return mBuyName;
    }

    public abstract void setBuyDesc(String buyDesc);

    public String getBuyDesc() {
        return mBuyDesc;
    }
}
