/*
 * Holds final references to a form's get-code TextView, submit Button, four AppCompatEditText
 * fields (code, mobile and two passwords) and a logo image. The constructor assigns them once,
 * after ViewDataBinding has set up the root.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserRegisterMobileBinding extends ViewDataBinding {
    public final TextView btnGetCode;
    public final Button btnSubmit;
    public final AppCompatEditText etCode;
    public final AppCompatEditText etMobile;
    public final AppCompatEditText etPassword0;
    public final AppCompatEditText etPassword1;
    public final AppCompatImageView ivLogo;
    /**
     * Each parameter is stored in the field of the same name. Callers must pass the views in this
     * order, and the root view is not kept here.
     */
    public FragmentUserRegisterMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGetCode
        , Button btnSubmit
        , AppCompatEditText etCode
        , AppCompatEditText etMobile
        , AppCompatEditText etPassword0
        , AppCompatEditText etPassword1
        , AppCompatImageView ivLogo
    ) {
        // _localFieldCount sets how many observable fields ViewDataBinding will track.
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
