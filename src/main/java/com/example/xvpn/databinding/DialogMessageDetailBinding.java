/*
 * Exposes the close button, content and title text views of a message-detail dialog layout as
 * public final fields, for callers to fill in and wire up.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMessageDetailBinding extends ViewDataBinding {
    public final android.widget.TextView btnClose;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;

    public DialogMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnClose
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
    ) {
        // Component, root and observed-field count go to the base binding; the three views are
        // then kept for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
