/*
 * Abstract binding of the check-in screen, which exposes only its root layout as a final field set
 * by the generated subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckInBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRoot;

    public ActivityCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
    }
}
