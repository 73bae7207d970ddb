/*
 * Abstract binding of the exchange-VIP screen: final references to the root layout, the back view,
 * the code EditText, the btnScan text view and the confirm button, set once by the generated
 * subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityExchangeVipBinding extends ViewDataBinding {
    public final android.widget.Button btnConfirm;
    public final android.widget.TextView btnScan;
    public final android.widget.EditText etCode;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;

    public ActivityExchangeVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.TextView btnScan
        , android.widget.EditText etCode
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
    ) {
        // Passes the observed field count up before storing the views; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnScan = btnScan;
        this.etCode = etCode;
        this.mRoot = mRoot;
        this.navBack = navBack;
    }
}
