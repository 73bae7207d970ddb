/*
 * Holds public final references to five views, each set once by the constructor and never
 * reassigned. ActivityUserForgotBindingImpl looks the views up and hands them in, while the first
 * three arguments go straight to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserForgotBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;
    public final android.widget.TextView itemUserLogin;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    public ActivityUserForgotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , android.widget.TextView itemUserLogin
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , com.google.android.material.tabs.TabLayout tabLayout
    ) {
        // The subclass passes 0 as the local field count, which matches its empty onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemUserLogin = itemUserLogin;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tabLayout = tabLayout;
    }
}
