/*
 * Exposes the OK button and content text of a share check-in dialog layout as public final
 * text-view fields, so callers can fill the text and handle the tap.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogShareCheckInBinding extends ViewDataBinding {
    public final android.widget.TextView btnOk;
    public final android.widget.TextView tvContent;

    public DialogShareCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnOk
        , android.widget.TextView tvContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.tvContent = tvContent;
    }
}
