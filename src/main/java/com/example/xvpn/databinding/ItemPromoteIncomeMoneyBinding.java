/*
 * Base binding for a promotion income row with date, recharge amount and income texts. It keeps
 * the root and those three text views in fields, and the constructor also takes linearLayout3,
 * which it does not store.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPromoteIncomeMoneyBinding extends ViewDataBinding {

    public final LinearLayout mRoot;
    public final TextView tvShareDate;
    public final TextView tvShareIncome;
    public final TextView tvShareRechargeAmount;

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
