/*
 * Base binding for a share row that accepts account, register-time and username views, but passes
 * only the component, root and field count on to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemShare2Binding extends ViewDataBinding {

    public ItemShare2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAccount
        , TextView tvRegisterTime
        , TextView tvUsernames
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
