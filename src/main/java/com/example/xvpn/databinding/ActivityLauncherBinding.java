/*
 * Holds final references to three Buttons, a ProgressBar and three TextViews of one layout,
 * exposing them so callers can show progress and update the labels directly. The constructor
 * initializes ViewDataBinding first and then assigns each view once.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLauncherBinding extends ViewDataBinding {
    public final android.widget.Button btnDownloadLink;
    public final android.widget.Button btnKefu;
    public final android.widget.Button btnRefresh;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvVersion;
    public final android.widget.TextView tvWebsite;

    /**
     * Parameters come in alphabetical field order, not layout order, so subclasses must match this
     * sequence exactly.
     */
    public ActivityLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDownloadLink
        , android.widget.Button btnKefu
        , android.widget.Button btnRefresh
        , android.widget.ProgressBar progressBar
        , android.widget.TextView tvTip
        , android.widget.TextView tvVersion
        , android.widget.TextView tvWebsite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownloadLink = btnDownloadLink;
        this.btnKefu = btnKefu;
        this.btnRefresh = btnRefresh;
        this.progressBar = progressBar;
        this.tvTip = tvTip;
        this.tvVersion = tvVersion;
        this.tvWebsite = tvWebsite;
    }
}
