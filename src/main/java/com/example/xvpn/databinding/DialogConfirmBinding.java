/*
 * Exposes the cancel and OK buttons, the content and the title of a confirm dialog layout as
 * public final text-view fields, so callers can fill the text and attach click handlers directly.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogConfirmBinding extends ViewDataBinding {
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnOk;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;

    public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancel
        , android.widget.TextView btnOk
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
    ) {
        // The base binding receives the component, the root and the observed-field count before
        // the four views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
