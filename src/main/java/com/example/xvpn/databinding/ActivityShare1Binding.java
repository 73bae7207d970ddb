/*
 * Holds final references to seven views of a layout: two Buttons, an ImageView and four TextViews.
 * They are fixed when the subclass constructor passes them in, and the binding component, root and
 * observable-field count go to ViewDataBinding. No root field is kept here;
 * ActivityShare1BindingImpl holds the root itself as mboundView0.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare1Binding extends ViewDataBinding {
    public final android.widget.Button btnCopy;
    public final android.widget.Button btnSave;
    public final android.widget.ImageView ivQrcode;
    public final android.widget.TextView navBack;
    public final android.widget.TextView navList;
    public final android.widget.TextView tvOverTime;
    public final android.widget.TextView tvUserGroup;

    /**
     * Arguments are in the order ActivityShare1BindingImpl passes slots 7, 6, 5, 1, 2, 4, 3.
     */
    public ActivityShare1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCopy
        , android.widget.Button btnSave
        , android.widget.ImageView ivQrcode
        , android.widget.TextView navBack
        , android.widget.TextView navList
        , android.widget.TextView tvOverTime
        , android.widget.TextView tvUserGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnSave = btnSave;
        this.ivQrcode = ivQrcode;
        this.navBack = navBack;
        this.navList = navList;
        this.tvOverTime = tvOverTime;
        this.tvUserGroup = tvUserGroup;
    }
}
