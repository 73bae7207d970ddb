/*
 * Declares one layout's view references and a nullable Boolean variable named global. The views
 * are fixed at construction. A subclass implements setGlobal to store the value and schedule a
 * rebind, and getGlobal reads the stored field back.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityProxyModeBinding extends ViewDataBinding {
    public final android.widget.LinearLayout itemAuto;
    public final android.widget.LinearLayout itemGlobal;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvSsDesc;

    /**
     * Holds the last value given to setGlobal. It is null until set, and it may be set to null.
     */
    public java.lang.Boolean mGlobal;

    public ActivityProxyModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemAuto
        , android.widget.LinearLayout itemGlobal
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvSsDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAuto = itemAuto;
        this.itemGlobal = itemGlobal;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvSsDesc = tvSsDesc;
    }

    public abstract void setGlobal(java.lang.Boolean global);

    public java.lang.Boolean getGlobal() {
        return mGlobal;
    }
}
