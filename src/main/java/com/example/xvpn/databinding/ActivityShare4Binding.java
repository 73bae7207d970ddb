/*
 * Exposes a layout's root, back control and four pairs of URL text and copy TextViews as public
 * fields. The pairs are passed in a fixed order by a subclass that maps the views out of the
 * inflated layout.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare4Binding extends ViewDataBinding {
    public final android.widget.TextView btnCopyAndroid;
    public final android.widget.TextView btnCopyIos;
    public final android.widget.TextView btnCopyPc;
    public final android.widget.TextView btnCopyWww;
    /**
     * The root LinearLayout of the layout is kept here directly, unlike layouts whose root stays
     * in a field of the subclass.
     */
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvUrlAndroid;
    public final android.widget.TextView tvUrlIos;
    public final android.widget.TextView tvUrlPc;
    public final android.widget.TextView tvUrlWww;

    /**
     * There are ten view parameters, copied in declaration order; a caller that passes two of them
     * swapped gives fields that point at the wrong view, with no check to catch it.
     */
    public ActivityShare4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCopyAndroid
        , android.widget.TextView btnCopyIos
        , android.widget.TextView btnCopyPc
        , android.widget.TextView btnCopyWww
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvUrlAndroid
        , android.widget.TextView tvUrlIos
        , android.widget.TextView tvUrlPc
        , android.widget.TextView tvUrlWww
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopyAndroid = btnCopyAndroid;
        this.btnCopyIos = btnCopyIos;
        this.btnCopyPc = btnCopyPc;
        this.btnCopyWww = btnCopyWww;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvUrlAndroid = tvUrlAndroid;
        this.tvUrlIos = tvUrlIos;
        this.tvUrlPc = tvUrlPc;
        this.tvUrlWww = tvUrlWww;
    }
}
