/*
 * Abstract binding of the exchange-VIP submit screen: final references to the root layout, the
 * back view, a confirm button and five text views for the exchange code, group name, price, times
 * and over time, all set once by the generated subclass constructor.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityExchangeVipSubmitBinding extends ViewDataBinding {
    public final android.widget.Button btnConfirm;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvExchangeCode;
    public final android.widget.TextView tvGroupName;
    public final android.widget.TextView tvOverTime;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvTimes;

    public ActivityExchangeVipSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvExchangeCode
        , android.widget.TextView tvGroupName
        , android.widget.TextView tvOverTime
        , android.widget.TextView tvPrice
        , android.widget.TextView tvTimes
    ) {
        // The observed field count reaches the base class first; the subclass passes 0, as this
        // layout watches no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvExchangeCode = tvExchangeCode;
        this.tvGroupName = tvGroupName;
        this.tvOverTime = tvOverTime;
        this.tvPrice = tvPrice;
        this.tvTimes = tvTimes;
    }
}
