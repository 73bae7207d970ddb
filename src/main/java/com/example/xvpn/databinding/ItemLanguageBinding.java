/*
 * Exposes the check image, root LinearLayout and name text of a language list row to subclasses.
 * Each field is final and set once in the constructor, after root and local field count go up to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLanguageBinding extends ViewDataBinding {

    public final AppCompatImageView ivCheck;
    public final LinearLayout mRoot;
    public final TextView tvName;

    public ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView ivCheck
        , AppCompatImageView ivIcon
        , LinearLayout mRoot
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCheck = ivCheck;
        this.mRoot = mRoot;
        this.tvName = tvName;
    }
}
