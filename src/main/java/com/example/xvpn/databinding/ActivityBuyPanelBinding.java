/*
 * Abstract binding of the purchase panel screen: the root layout, the back text view, a TabLayout
 * and a ViewPager2, each a final field set once by the generated subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBuyPanelBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    public ActivityBuyPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        // Takes the observed field count before the view references are stored; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }
}
