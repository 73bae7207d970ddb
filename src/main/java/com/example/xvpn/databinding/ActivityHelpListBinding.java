/*
 * Holds the root LinearLayout, two TextViews, a RecyclerView and a further TextView of one layout
 * as final public fields, giving callers direct access to the list view for attaching an adapter.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpListBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView navMode;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvTitle;

    /**
     * Parameters are in alphabetical field order, so a subclass must pass navMode before
     * recyclerView and tvTitle last.
     */
    public ActivityHelpListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView navMode
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.navMode = navMode;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
}
