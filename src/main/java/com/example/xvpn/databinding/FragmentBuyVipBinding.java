/*
 * Holds final references to six views of one layout, including its root LinearLayout as mRoot. A
 * subclass looks them up and passes them to the constructor once.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentBuyVipBinding extends ViewDataBinding {
    public final android.widget.Gallery gallery;
    public final androidx.recyclerview.widget.RecyclerView gvPayType;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView tvQuan;
    public final android.widget.TextView tvSubmit;
    public final android.widget.TextView tvUserName;

    /**
     * Arguments are stored in the order given. tvQuan, tvSubmit and tvUserName are all TextViews,
     * so swapping two of them would compile but attach the wrong view.
     */
    public FragmentBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Gallery gallery
        , androidx.recyclerview.widget.RecyclerView gvPayType
        , android.widget.LinearLayout mRoot
        , android.widget.TextView tvQuan
        , android.widget.TextView tvSubmit
        , android.widget.TextView tvUserName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gallery = gallery;
        this.gvPayType = gvPayType;
        this.mRoot = mRoot;
        this.tvQuan = tvQuan;
        this.tvSubmit = tvSubmit;
        this.tvUserName = tvUserName;
    }
}
