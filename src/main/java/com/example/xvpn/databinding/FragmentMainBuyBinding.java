/*
 * Keeps final references to five views of one layout: its root LinearLayout, three TextViews and a
 * ViewPager2.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBuyBinding extends ViewDataBinding {
    public final android.widget.TextView itemPrivate;
    public final android.widget.TextView itemVip;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView tvList;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * itemPrivate, itemVip and tvList are all TextViews, so the compiler cannot catch a swap among
     * them.
     */
    public FragmentMainBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView itemPrivate
        , android.widget.TextView itemVip
        , android.widget.LinearLayout mRoot
        , android.widget.TextView tvList
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPrivate = itemPrivate;
        this.itemVip = itemVip;
        this.mRoot = mRoot;
        this.tvList = tvList;
        this.viewPager2 = viewPager2;
    }
}
