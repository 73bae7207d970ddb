package com.example.xvpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the forgot-password-by-email views; the two password fields are separate inputs, each kept
 * as its own field.
 */
public abstract class FragmentUserForgotEmailBinding extends ViewDataBinding {
    public final TextView btnGetCode;
    public final Button btnSubmit;
    public final EditText etCode;
    public final EditText etEmail;
    public final EditText etPassword0;
    public final EditText etPassword1;
    public final AppCompatImageView ivLogo;
    /**
     * Views arrive already resolved by the subclass; this constructor only stores them after the
     * base setup.
     */
    public FragmentUserForgotEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGetCode
        , Button btnSubmit
        , EditText etCode
        , EditText etEmail
        , EditText etPassword0
        , EditText etPassword1
        , AppCompatImageView ivLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etEmail = etEmail;
        this.etPassword0 = etPassword0;
        this.etPassword1 = etPassword1;
        this.ivLogo = ivLogo;
    }
}
