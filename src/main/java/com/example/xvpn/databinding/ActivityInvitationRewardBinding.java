/*
 * Holds final references to a Button, an EditText and two TextViews of one layout; unlike several
 * sibling bindings it keeps no root field, so the root view stays only in the subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityInvitationRewardBinding extends ViewDataBinding {
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText etCode;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvScan;

    public ActivityInvitationRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.EditText etCode
        , android.widget.TextView navBack
        , android.widget.TextView tvScan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.navBack = navBack;
        this.tvScan = tvScan;
    }
}
