/*
 * Exposes the cancel, close and OK buttons, a progress bar and the content text of an upgrade
 * dialog layout as public final fields; the progress bar is the only view not typed as TextView,
 * so callers can drive its progress directly.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUpgradeBinding extends ViewDataBinding {
    public final android.widget.TextView btnCancel;
    public final android.widget.TextView btnClose;
    public final android.widget.TextView btnOk;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvContent;

    public DialogUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCancel
        , android.widget.TextView btnClose
        , android.widget.TextView btnOk
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvContent
    ) {
        // Component, root and observed-field count go to the base binding before the five views
        // are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
    }
}
