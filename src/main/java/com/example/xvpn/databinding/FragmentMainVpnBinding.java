/*
 * Holds typed references to the main screen's status, line, mode and tip views, along with one
 * String variable, lineName. A subclass resolves the views, passes them in the constructor's
 * parameter order and implements setLineName.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainVpnBinding extends ViewDataBinding {
    /**
     * The last value given to setLineName; getLineName returns it.
     */
    public java.lang.String mLineName;
    public final androidx.appcompat.widget.AppCompatImageView imgSign;
    public final android.widget.ImageView ivConnectAnim;
    public final androidx.appcompat.widget.AppCompatImageView ivLineIcon;
    public final android.widget.RelativeLayout layoutConnectStatus;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutLine;
    public final android.widget.RelativeLayout layoutMessage;
    public final android.widget.TextView tvConnectStatus;
    public final android.widget.TextView tvConnectedTime;
    public final android.widget.TextView tvLineDelay;
    public final android.widget.TextView tvLineName;
    public final android.widget.TextView tvModeAuto;
    public final android.widget.TextView tvModeGlobal;
    public final com.example.xvpn.view.TipTextView tvTip;

    /**
     * The subclass casts its bindings array entries in exactly this order, so reordering the
     * parameters would put the wrong views in the fields. _localFieldCount goes to
     * ViewDataBinding.
     */
    public FragmentMainVpnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout bottom
        , androidx.appcompat.widget.AppCompatImageView imgSign
        , android.widget.ImageView ivConnectAnim
        , android.widget.ImageView ivLineArrow
        , androidx.appcompat.widget.AppCompatImageView ivLineIcon
        , android.widget.RelativeLayout layoutConnectStatus
        , androidx.constraintlayout.widget.ConstraintLayout layoutLine
        , android.widget.RelativeLayout layoutMessage
        , android.widget.LinearLayout layoutMode2
        , android.widget.TextView tvConnectStatus
        , android.widget.TextView tvConnectedTime
        , android.widget.TextView tvLineDelay
        , android.widget.TextView tvLineName
        , android.widget.TextView tvModeAuto
        , android.widget.TextView tvModeGlobal
        , com.example.xvpn.view.TipTextView tvTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSign = imgSign;
        this.ivConnectAnim = ivConnectAnim;
        this.ivLineIcon = ivLineIcon;
        this.layoutConnectStatus = layoutConnectStatus;
        this.layoutLine = layoutLine;
        this.layoutMessage = layoutMessage;
        this.tvConnectStatus = tvConnectStatus;
        this.tvConnectedTime = tvConnectedTime;
        this.tvLineDelay = tvLineDelay;
        this.tvLineName = tvLineName;
        this.tvModeAuto = tvModeAuto;
        this.tvModeGlobal = tvModeGlobal;
        this.tvTip = tvTip;
    }
    /**
     * Implementations store the value in mLineName and schedule a rebind that writes it into
     * tvLineName.
     */
    public abstract void setLineName(java.lang.String lineName);

    /**
     * Returns null before the first setLineName call.
     */
    public java.lang.String getLineName() {
        return mLineName;
    }
}
