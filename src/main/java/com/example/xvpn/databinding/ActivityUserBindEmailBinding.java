/*
 * Exposes a layout's email and code EditTexts, the get-code TextView, the submit Button, the back
 * control and the root as final fields. Screen code reads input from these fields directly,
 * because this binding holds no model.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserBindEmailBinding extends ViewDataBinding {
    public final android.widget.TextView btnGetCode;
    public final android.widget.Button btnSubmit;
    /**
     * Plain EditText; its text is read and written only by outside code, since this binding
     * defines no two-way binding.
     */
    public final android.widget.EditText inputEmail;
    public final android.widget.EditText inputVerCode;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;

    /**
     * Six views are stored in declaration order; the subclass passes btnGetCode first and navBack
     * last.
     */
    public ActivityUserBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnGetCode
        , android.widget.Button btnSubmit
        , android.widget.EditText inputEmail
        , android.widget.EditText inputVerCode
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.inputEmail = inputEmail;
        this.inputVerCode = inputVerCode;
        this.mRoot = mRoot;
        this.navBack = navBack;
    }
}
