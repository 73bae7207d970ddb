/*
 * Abstract binding for a line tag row with no fields of its own; root and local field count go to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLineTagBinding extends ViewDataBinding {

    public ItemLineTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
