/*
 * Base class for a line tag row binding; it defines no fields and forwards root and local field
 * count to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLine2Binding extends ViewDataBinding {

    public ItemLine2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
