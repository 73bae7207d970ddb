/*
 * Holds final references to the root LinearLayout, two TextViews and a ViewPager2 of one layout,
 * letting callers attach pages to viewPager2 and work with the labels directly. ViewDataBinding is
 * initialized before any field is assigned.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLinePanelBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvPrivate;
    public final android.widget.TextView tvPublic;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Parameters follow alphabetical field order, so tvPrivate precedes tvPublic and viewPager2
     * comes last.
     */
    public ActivityLinePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvPrivate
        , android.widget.TextView tvPublic
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvPrivate = tvPrivate;
        this.tvPublic = tvPublic;
        this.viewPager2 = viewPager2;
    }
}
