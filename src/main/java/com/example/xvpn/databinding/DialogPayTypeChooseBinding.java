/*
 * Exposes a pay Button and a RecyclerView of a payment-type chooser layout as public final fields,
 * for callers to configure the list and the button.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPayTypeChooseBinding extends ViewDataBinding {
    public final android.widget.Button btnPay;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public DialogPayTypeChooseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnPay
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        // The base binding receives the component, the root and the observed-field count before
        // the button and list are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = btnPay;
        this.recyclerView = recyclerView;
    }
}
