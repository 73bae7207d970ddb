package com.example.xvpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the forgot-password-by-mobile views; same shape as the email variant, with a mobile input
 * in place of email.
 */
public abstract class FragmentUserForgotMobileBinding extends ViewDataBinding {
    public final TextView btnGetCode;
    public final Button btnSubmit;
    public final EditText etCode;
    public final EditText etMobile;
    public final EditText etPassword0;
    public final EditText etPassword1;
    public final AppCompatImageView ivLogo;
    /**
     * Stores views resolved by the subclass, after the base class has recorded root and field
     * count.
     */
    public FragmentUserForgotMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGetCode
        , Button btnSubmit
        , EditText etCode
        , EditText etMobile
        , EditText etPassword0
        , EditText etPassword1
        , AppCompatImageView ivLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.etCode = etCode;
        this.etMobile = etMobile;
        this.etPassword0 = etPassword0;
        this.etPassword1 = etPassword1;
        this.ivLogo = ivLogo;
    }
}
