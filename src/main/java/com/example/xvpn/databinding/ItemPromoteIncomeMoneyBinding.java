package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Row with date, recharge amount and income views; the linearLayout3 container is passed in but
 * not kept.
 */
public abstract class ItemPromoteIncomeMoneyBinding extends ViewDataBinding {

    public final LinearLayout mRoot;
    public final TextView tvShareDate;
    public final TextView tvShareIncome;
    public final TextView tvShareRechargeAmount;

    /**
     * The order of the parameters must match the casts in the subclass, which differ from the slot
     * order.
     */
    public ItemPromoteIncomeMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout3
        , LinearLayout mRoot
        , TextView tvShareDate
        , TextView tvShareIncome
        , TextView tvShareRechargeAmount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.tvShareDate = tvShareDate;
        this.tvShareIncome = tvShareIncome;
        this.tvShareRechargeAmount = tvShareRechargeAmount;
    }

}
