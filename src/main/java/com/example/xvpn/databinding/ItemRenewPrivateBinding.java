package com.example.xvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Row with name and price views; no data variable is bound.
 */
public abstract class ItemRenewPrivateBinding extends ViewDataBinding {

    public final RelativeLayout mRoot;
    public final TextView tvName;
    public final TextView tvPrice;

    /**
     * The parameter order tvName then tvPrice matches slots 1 and 2.
     */
    public ItemRenewPrivateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout mRoot
        , TextView tvName
        , TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

}
