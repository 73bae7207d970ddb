/*
 * Holds the back TextView, RecyclerView and SwipeRefreshLayout of a list layout as final fields,
 * so screen code can wire up refresh and list contents directly.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare2WithdrawnListBinding extends ViewDataBinding {
    public final android.widget.TextView navBack;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Only forwards the first three arguments to ViewDataBinding and copies the views into fields;
     * it neither inflates nor searches for views.
     */
    public ActivityShare2WithdrawnListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView navBack
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
