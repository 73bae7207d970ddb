/*
 * Holds final references to the root LinearLayout, two TextViews and a WebView of one layout,
 * assigned once in the constructor after ViewDataBinding is initialized with the binding
 * component, root view and local field count.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityGoPayBinding extends ViewDataBinding {
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView navMore;
    public final android.webkit.WebView webview;

    public ActivityGoPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView navMore
        , android.webkit.WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.navMore = navMore;
        this.webview = webview;
    }
}
