/*
 * Exposes the message text view of a loading dialog layout as a public final field, so callers can
 * change the shown message directly.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogLoadingBinding extends ViewDataBinding {
    public final android.widget.TextView tvMessage;

    public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMessage = tvMessage;
    }
}
