/*
 * Exposes the title, content and OK-button text views of an alert dialog layout as public final
 * fields, so callers can set text and click listeners without looking views up.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogAlertBinding extends ViewDataBinding {
    public final android.widget.TextView btnOk;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTitle;

    public DialogAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnOk
        , android.widget.TextView tvContent
        , android.widget.TextView tvTitle
    ) {
        // The base binding keeps the component, the root view and the count of observed fields,
        // which the subclass passes as zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
