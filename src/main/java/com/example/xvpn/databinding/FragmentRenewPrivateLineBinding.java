/*
 * Holds typed references to the renew screen's three RecyclerViews, the root ScrollView, the
 * layoutSvip container and the amount, discount, tvQuan and submit text views. A subclass resolves
 * the views and passes them in the constructor's parameter order.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRenewPrivateLineBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView gvDay;
    public final androidx.recyclerview.widget.RecyclerView gvPayType;
    public final androidx.recyclerview.widget.RecyclerView gvPro;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSvip;
    /**
     * The root ScrollView of the layout.
     */
    public final ScrollView mRoot;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvDiscount;
    public final android.widget.TextView tvQuan;
    public final android.widget.TextView tvSubmit;

    /**
     * The parameter order must match the order in which a subclass casts its bindings entries;
     * _localFieldCount goes to ViewDataBinding.
     */
    public FragmentRenewPrivateLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView gvDay
        , androidx.recyclerview.widget.RecyclerView gvPayType
        , androidx.recyclerview.widget.RecyclerView gvPro
        , androidx.appcompat.widget.AppCompatImageView ivClose
        , android.widget.LinearLayout layoutTop
        , androidx.constraintlayout.widget.ConstraintLayout layoutSvip
        , ScrollView mRoot
        , android.widget.TextView tvAmount
        , android.widget.TextView tvDiscount
        , android.widget.TextView tvPro
        , android.widget.TextView tvDay
        , android.widget.TextView tvQuan
        , android.widget.TextView tvSubmit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvDay = gvDay;
        this.gvPayType = gvPayType;
        this.gvPro = gvPro;
        this.layoutSvip = layoutSvip;
        this.mRoot = mRoot;
        this.tvAmount = tvAmount;
        this.tvDiscount = tvDiscount;
        this.tvQuan = tvQuan;
        this.tvSubmit = tvSubmit;
    }
}
