/*
 * Holds fourteen public final view references for ActivityUserInfoBindingImpl to fill: one Button,
 * two ImageViews, four LinearLayouts and seven TextViews. Each is assigned once in the constructor
 * and, being final, stays fixed for the binding's life.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    public final android.widget.Button btnSwitchAccount;
    public final android.widget.ImageView imgMailArrow;
    public final android.widget.ImageView imgMobileArrow;
    public final android.widget.LinearLayout layoutChangePassword;
    public final android.widget.LinearLayout layoutMail;
    public final android.widget.LinearLayout layoutMobile;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvConnectCount;
    public final android.widget.TextView tvEmail;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvGroupName;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvUserName;

    /**
     * Arguments arrive in alphabetical field order, not in layout slot order. The subclass does
     * the slot-to-argument reordering, so adding a view means changing both lists together.
     */
    public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSwitchAccount
        , android.widget.ImageView imgMailArrow
        , android.widget.ImageView imgMobileArrow
        , android.widget.LinearLayout layoutChangePassword
        , android.widget.LinearLayout layoutMail
        , android.widget.LinearLayout layoutMobile
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView tvConnectCount
        , android.widget.TextView tvEmail
        , android.widget.TextView tvEndTime
        , android.widget.TextView tvGroupName
        , android.widget.TextView tvMobile
        , android.widget.TextView tvUserName
    ) {
        // The base constructor runs first, so every view field is still unassigned while it
        // executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitchAccount = btnSwitchAccount;
        this.imgMailArrow = imgMailArrow;
        this.imgMobileArrow = imgMobileArrow;
        this.layoutChangePassword = layoutChangePassword;
        this.layoutMail = layoutMail;
        this.layoutMobile = layoutMobile;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.tvConnectCount = tvConnectCount;
        this.tvEmail = tvEmail;
        this.tvEndTime = tvEndTime;
        this.tvGroupName = tvGroupName;
        this.tvMobile = tvMobile;
        this.tvUserName = tvUserName;
    }
}
