/*
 * A binding base with no view fields or variables; it only forwards the component, root and field
 * count to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmptyBinding extends ViewDataBinding {

    public FragmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
