/*
 * Holds five public final view references, a Button, three EditTexts and a TextView, assigned once
 * in the constructor from what ActivityUserPasswordBindingImpl resolves. Its three leading
 * arguments go to ViewDataBinding unchanged.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserPasswordBinding extends ViewDataBinding {
    public final android.widget.Button btnSubmit;
    public final android.widget.EditText inputConfirmPwd;
    public final android.widget.EditText inputOldPwd;
    public final android.widget.EditText inputPwd;
    public final android.widget.TextView navBack;

    /**
     * Views arrive in alphabetical field order, which differs from slot order, so the subclass has
     * to reorder the slots.
     */
    public ActivityUserPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , android.widget.EditText inputConfirmPwd
        , android.widget.EditText inputOldPwd
        , android.widget.EditText inputPwd
        , android.widget.TextView navBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.inputConfirmPwd = inputConfirmPwd;
        this.inputOldPwd = inputOldPwd;
        this.inputPwd = inputPwd;
        this.navBack = navBack;
    }
}
