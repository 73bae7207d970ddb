/*
 * Base binding for a pay-type row. It holds two image views, a RelativeLayout root and a name text
 * view, which its subclass takes from the inflated layout, and it declares no bound variables.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemPayTypeLineBinding extends ViewDataBinding {

    public final AppCompatImageView imgType;
    public final AppCompatImageView ivTick;
    public final RelativeLayout mRoot;
    public final TextView tvName;

    public ItemPayTypeLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgType
        , AppCompatImageView ivTick
        , RelativeLayout mRoot
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgType = imgType;
        this.ivTick = ivTick;
        this.mRoot = mRoot;
        this.tvName = tvName;
    }

}
