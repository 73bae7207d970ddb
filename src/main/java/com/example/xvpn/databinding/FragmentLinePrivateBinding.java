/*
 * Keeps final references to eight views of one layout: a TabLayout, a SwipeRefreshLayout, a
 * RecyclerView, three LinearLayouts, a Button and a TextView. A subclass passes each in once.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLinePrivateBinding extends ViewDataBinding {
    public final android.widget.Button btnBuy;
    public final android.widget.TextView btnRenew;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.LinearLayout layoutEmpty;
    public final android.widget.LinearLayout layoutRenew;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Stored in the order received. layoutContent, layoutEmpty and layoutRenew share a type, so
     * swapping two of them would compile and mix up which container each field points to.
     */
    public FragmentLinePrivateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnBuy
        , android.widget.TextView btnRenew
        , android.widget.LinearLayout layoutContent
        , android.widget.LinearLayout layoutEmpty
        , android.widget.LinearLayout layoutRenew
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , com.google.android.material.tabs.TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.btnRenew = btnRenew;
        this.layoutContent = layoutContent;
        this.layoutEmpty = layoutEmpty;
        this.layoutRenew = layoutRenew;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tabLayout = tabLayout;
    }
}
