/*
 * Holds twelve public final view references, one for each constructor argument after the three
 * handed to ViewDataBinding. ActivityUserLoginBindingImpl supplies them after casting each array
 * slot to the declared widget type.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserLoginBinding extends ViewDataBinding {
    public final android.widget.TextView btnForgot;
    public final android.widget.Button btnGuest;
    public final android.widget.Button btnSubmit;
    public final android.widget.CheckBox cbRemember;
    public final android.widget.EditText etAccount;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView ivLogo;
    public final android.widget.LinearLayout layoutKefu;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvRegister;
    public final android.widget.TextView tvTip;

    /**
     * _localFieldCount is the number of observed fields, and the subclass passes 0. The order here
     * is alphabetical by field name, while slots follow the order of the key table, so both lists
     * must change together.
     */
    public ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnForgot
        , android.widget.Button btnGuest
        , android.widget.Button btnSubmit
        , android.widget.CheckBox cbRemember
        , android.widget.EditText etAccount
        , android.widget.EditText etPassword
        , android.widget.ImageView ivLogo
        , android.widget.LinearLayout layoutKefu
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvRegister
        , android.widget.TextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgot = btnForgot;
        this.btnGuest = btnGuest;
        this.btnSubmit = btnSubmit;
        this.cbRemember = cbRemember;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivLogo = ivLogo;
        this.layoutKefu = layoutKefu;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvRegister = tvRegister;
        this.tvTip = tvTip;
    }
}
