/*
 * Gives screen code direct access to a layout's apply Button, back TextView and a second TextView;
 * the subclass supplies the three views after mapping the layout.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare2WithdrawBinding extends ViewDataBinding {
    public final android.widget.Button btnWithdrawApply;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvWithdrawCtrl;

    /**
     * The parameters follow field order (Button, navBack, tvWithdrawCtrl), so the caller must pass
     * the views in that order.
     */
    public ActivityShare2WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnWithdrawApply
        , android.widget.TextView navBack
        , android.widget.TextView tvWithdrawCtrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWithdrawApply = btnWithdrawApply;
        this.navBack = navBack;
        this.tvWithdrawCtrl = tvWithdrawCtrl;
    }
}
