/*
 * Holds three public final view references, two TextViews and a WebView, set once in the
 * constructor from what ActivityWebviewBindingImpl resolves. The leading three arguments go to
 * ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    public final android.widget.TextView navBack;
    public final android.widget.TextView navTitle;
    public final android.webkit.WebView webView;

    public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView navBack
        , android.widget.TextView navTitle
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navBack = navBack;
        this.navTitle = navTitle;
        this.webView = webView;
    }
}
