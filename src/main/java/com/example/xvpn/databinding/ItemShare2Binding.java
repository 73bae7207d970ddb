package com.example.xvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The three views are received but not stored, so callers cannot reach them through this binding.
 */
public abstract class ItemShare2Binding extends ViewDataBinding {

    /**
     * The parameters run in the order account, register time, usernames, which differs from the
     * slot order.
     */
    public ItemShare2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAccount
        , TextView tvRegisterTime
        , TextView tvUsernames
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
