/*
 * Base binding for a renewal row, holding its RelativeLayout root with name and price text views.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRenewPrivateBinding extends ViewDataBinding {

    public final RelativeLayout mRoot;
    public final TextView tvName;
    public final TextView tvPrice;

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
