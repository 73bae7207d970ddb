/*
 * Exposes the root LinearLayout and three TextViews of one layout as public final fields, so
 * callers can set the text of tvTitle and tvContent directly once the subclass has supplied the
 * views.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHelpDetailBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;

    public ActivityHelpDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
