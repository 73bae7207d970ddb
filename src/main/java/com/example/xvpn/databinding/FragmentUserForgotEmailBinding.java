/*
 * Holds final references to the views of a form: an email field, a verification-code field, two
 * password fields, a get-code TextView, a submit Button, a logo image and a LinearLayout. The
 * constructor sets all of them once, after ViewDataBinding has set up the root view.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUserForgotEmailBinding extends ViewDataBinding {
    public final TextView btnGetCode;
    public final Button btnSubmit;
    public final EditText inputVerCode;
    public final EditText inputEmail;
    public final EditText inputPwd;
    public final EditText inputConfirmPwd;
    public final AppCompatImageView ivLogo;
    public final LinearLayout mRoot;
    /**
     * Parameter names differ from field names: etCode goes to inputVerCode, etEmail to inputEmail,
     * etPassword0 to inputPwd and etPassword1 to inputConfirmPwd. Callers must pass the views in
     * exactly this order.
     */
    public FragmentUserForgotEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnGetCode
        , Button btnSubmit
        , EditText etCode
        , EditText etEmail
        , EditText etPassword0
        , EditText etPassword1
        , AppCompatImageView ivLogo
        , LinearLayout mRoot
    ) {
        // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetCode = btnGetCode;
        this.btnSubmit = btnSubmit;
        this.inputVerCode = etCode;
        this.inputEmail = etEmail;
        this.inputPwd = etPassword0;
        this.inputConfirmPwd = etPassword1;
        this.ivLogo = ivLogo;
        this.mRoot = mRoot;
    }
}
