/*
 * Binding for a send-to-Telegram dialog layout that exposes no child views, only the root held by
 * the base binding.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogSendToTelegramBinding extends ViewDataBinding {

    public DialogSendToTelegramBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
