/*
 * Holds final references to four views of one layout, fixed when a subclass constructor passes
 * them in. The binding component, root and observable-field count are forwarded to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRenewPrivateLineBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    /**
     * In ActivityRenewPrivateLineBindingImpl this is the layout's root view, passed from slot 0 of
     * the bindings array.
     */
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvDetail;

    public ActivityRenewPrivateLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvDetail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvDetail = tvDetail;
    }
}
