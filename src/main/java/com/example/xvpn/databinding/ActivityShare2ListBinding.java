/*
 * Holds final references to a TextView and a RecyclerView of one layout, fixed when the subclass
 * constructor passes them in. The binding component, root and observable-field count go to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare2ListBinding extends ViewDataBinding {
    public final android.widget.TextView navBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ActivityShare2ListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView navBack
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.recyclerView = recyclerView;
    }
}
