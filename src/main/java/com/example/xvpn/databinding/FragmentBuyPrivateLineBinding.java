/*
 * Holds a final reference to each of eighteen views of one layout, so callers can reach them
 * without lookups. A subclass finds each view in the inflated tree and passes it to the
 * constructor once. ViewDataBinding keeps the root view and the binding component.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass that can locate the views can create it. Nothing here holds data
 * variables, only views.
 */
public abstract class FragmentBuyPrivateLineBinding extends ViewDataBinding {
    /**
     * Each view field is final and set exactly once in the constructor. A field is null only if
     * the subclass passed null for it.
     */
    public final android.widget.Button btnNext;
    public final android.widget.TextView btnNumMinus;
    public final android.widget.TextView btnNumPlus;
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etNum;
    public final androidx.recyclerview.widget.RecyclerView gvArea;
    public final androidx.recyclerview.widget.RecyclerView gvDay;
    public final androidx.recyclerview.widget.RecyclerView gvPayType;
    public final androidx.recyclerview.widget.RecyclerView gvPro;
    public final android.widget.ImageView ivIntro;
    public final android.widget.ScrollView layoutBody;
    public final android.widget.LinearLayout layoutIntro;
    public final android.widget.TextView layoutNull;
    public final android.widget.LinearLayout layoutProduct;
    public final android.widget.LinearLayout layoutSvip;
    public final android.widget.TextView tvAmount;
    public final android.widget.TextView tvDiscount;
    public final android.widget.TextView tvUserName;

    /**
     * Fields are assigned in parameter order. Several parameters share a type: six TextViews, four
     * RecyclerViews and three LinearLayouts. Passing two same-typed views in the wrong order would
     * compile and wire the wrong view to a field.
     */
    public FragmentBuyPrivateLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNext
        , android.widget.TextView btnNumMinus
        , android.widget.TextView btnNumPlus
        , android.widget.Button btnSubmit
        , android.widget.EditText etNum
        , androidx.recyclerview.widget.RecyclerView gvArea
        , androidx.recyclerview.widget.RecyclerView gvDay
        , androidx.recyclerview.widget.RecyclerView gvPayType
        , androidx.recyclerview.widget.RecyclerView gvPro
        , android.widget.ImageView ivIntro
        , android.widget.ScrollView layoutBody
        , android.widget.LinearLayout layoutIntro
        , android.widget.TextView layoutNull
        , android.widget.LinearLayout layoutProduct
        , android.widget.LinearLayout layoutSvip
        , android.widget.TextView tvAmount
        , android.widget.TextView tvDiscount
        , android.widget.TextView tvUserName
    ) {
        // _localFieldCount is how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.btnNumMinus = btnNumMinus;
        this.btnNumPlus = btnNumPlus;
        this.btnSubmit = btnSubmit;
        this.etNum = etNum;
        this.gvArea = gvArea;
        this.gvDay = gvDay;
        this.gvPayType = gvPayType;
        this.gvPro = gvPro;
        this.ivIntro = ivIntro;
        this.layoutBody = layoutBody;
        this.layoutIntro = layoutIntro;
        this.layoutNull = layoutNull;
        this.layoutProduct = layoutProduct;
        this.layoutSvip = layoutSvip;
        this.tvAmount = tvAmount;
        this.tvDiscount = tvDiscount;
        this.tvUserName = tvUserName;
    }
}
