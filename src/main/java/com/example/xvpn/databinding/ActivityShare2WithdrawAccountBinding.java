/*
 * Exposes a layout's submit Button and back TextView as final public fields; a subclass fills them
 * in once and they never change afterwards.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare2WithdrawAccountBinding extends ViewDataBinding {
    public final android.widget.Button btnWithdrawAccountSubmit;
    public final android.widget.TextView navBack;

    /**
     * The arguments arrive in field order, with the Button first, regardless of where each view
     * sits in the layout.
     */
    public ActivityShare2WithdrawAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnWithdrawAccountSubmit
        , android.widget.TextView navBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdrawAccountSubmit = btnWithdrawAccountSubmit;
        this.navBack = navBack;
    }
}
