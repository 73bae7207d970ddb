package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * All five views are received but not stored as fields.
 */
public abstract class ItemShare2RegisteredBinding extends ViewDataBinding {

    /**
     * The parameter order is the same as the income row, and it is likewise not the slot order.
     */
    public ItemShare2RegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout3
        , TextView tvShareDate
        , TextView tvShareIncome
        , TextView tvShareRechargeAmount
        , TextView tvShareRegisterNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
