/*
 * Holds three public final view references, a Button and two TextViews, set once in the
 * constructor from the views ActivityWwwBindingImpl casts. The first three arguments belong to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWwwBinding extends ViewDataBinding {
    public final android.widget.Button itemCopy;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvSiteUrl;

    public ActivityWwwBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button itemCopy
        , android.widget.TextView navBack
        , android.widget.TextView tvSiteUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCopy = itemCopy;
        this.navBack = navBack;
        this.tvSiteUrl = tvSiteUrl;
    }
}
