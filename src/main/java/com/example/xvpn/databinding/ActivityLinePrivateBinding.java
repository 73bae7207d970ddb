/*
 * Holds final references to four views of one layout, set once when a subclass constructor passes
 * them in. The root, local field count and binding component go to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLinePrivateBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navAdd;
    public final android.widget.ImageView navBack;

    public ActivityLinePrivateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navAdd
        , android.widget.ImageView navBack
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mRoot = mRoot;
        this.navAdd = navAdd;
        this.navBack = navBack;
    }
}
