/*
 * Keeps final references to a RelativeLayout and a TextView passed in by subclasses, after
 * ViewDataBinding has set up the root view and local field count.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBuyLinePrivateBinding extends ViewDataBinding {
    public final RelativeLayout mRoot;
    public final TextView tvName;
    public ItemBuyLinePrivateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivTick
        , RelativeLayout mRoot
        , TextView tvName
    ) {
        // _localFieldCount is how many observable fields ViewDataBinding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.tvName = tvName;
    }
}
