/*
 * Exposes the close button of a promote-invite dialog layout as a public final text-view field,
 * the only child view callers reach directly.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogPromoteInviteBinding extends ViewDataBinding {
    public final android.widget.TextView btnClose;

    public DialogPromoteInviteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
    }
}
