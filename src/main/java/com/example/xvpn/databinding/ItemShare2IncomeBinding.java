/*
 * Base binding for a share income row that accepts linearLayout3 and the date, income, recharge
 * amount and register count views, but passes only the component, root and field count on to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemShare2IncomeBinding extends ViewDataBinding {

    public ItemShare2IncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout3
        , TextView tvShareDate
        , TextView tvShareIncome
        , TextView tvShareRechargeAmount
        , TextView tvShareRegisterNum
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
