/*
 * Holds a layout's root, back TextView and two Buttons as final fields, filled once by the
 * subclass in parameter order.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUrlPayBinding extends ViewDataBinding {
    public final android.widget.Button btnNo;
    public final android.widget.Button btnYes;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;

    /**
     * btnNo comes before btnYes here, so the caller must supply them in that order even though the
     * layout's id table lists btn_yes first.
     */
    public ActivityUrlPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnNo
        , android.widget.Button btnYes
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.mRoot = mRoot;
        this.navBack = navBack;
    }
}
