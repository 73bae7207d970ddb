/*
 * Holds final references to fourteen views of one layout (Buttons, TextViews and LinearLayouts),
 * fixed once when the subclass constructor passes them in. The binding component, root and
 * observable-field count go straight to ViewDataBinding, and no root view field is kept here.
 * ActivityShare2BindingImpl keeps the root as mboundView0 and supplies these views from slots 1 to
 * 14 of its bindings array.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityShare2Binding extends ViewDataBinding {
    public final android.widget.Button btnCopy;
    public final android.widget.Button btnSave;
    public final android.widget.Button btnUserWithdraw;
    public final android.widget.TextView freeDesc3;
    public final android.widget.LinearLayout layoutShareIncomeToday;
    public final android.widget.LinearLayout layoutShareRegisteredToday;
    public final android.widget.LinearLayout layoutShareWithdrawn;
    public final android.widget.TextView navBack;
    public final android.widget.TextView tvFgflBili;
    public final android.widget.TextView tvOverTime;
    public final android.widget.TextView tvShareIncomeToday;
    public final android.widget.TextView tvShareList;
    public final android.widget.TextView tvShareRegisteredToday;
    public final android.widget.TextView tvShareWithdrawn;

    /**
     * Parameters are in alphabetical order by field name, not slot order. btnCopy is slot 10 and
     * navBack is slot 1 in ActivityShare2BindingImpl, so a caller must match this order, not the
     * id table's.
     */
    public ActivityShare2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCopy
        , android.widget.Button btnSave
        , android.widget.Button btnUserWithdraw
        , android.widget.TextView freeDesc3
        , android.widget.LinearLayout layoutShareIncomeToday
        , android.widget.LinearLayout layoutShareRegisteredToday
        , android.widget.LinearLayout layoutShareWithdrawn
        , android.widget.TextView navBack
        , android.widget.TextView tvFgflBili
        , android.widget.TextView tvOverTime
        , android.widget.TextView tvShareIncomeToday
        , android.widget.TextView tvShareList
        , android.widget.TextView tvShareRegisteredToday
        , android.widget.TextView tvShareWithdrawn
    ) {
        // The count says how many observable fields the base class tracks; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCopy = btnCopy;
        this.btnSave = btnSave;
        this.btnUserWithdraw = btnUserWithdraw;
        this.freeDesc3 = freeDesc3;
        this.layoutShareIncomeToday = layoutShareIncomeToday;
        this.layoutShareRegisteredToday = layoutShareRegisteredToday;
        this.layoutShareWithdrawn = layoutShareWithdrawn;
        this.navBack = navBack;
        this.tvFgflBili = tvFgflBili;
        this.tvOverTime = tvOverTime;
        this.tvShareIncomeToday = tvShareIncomeToday;
        this.tvShareList = tvShareList;
        this.tvShareRegisteredToday = tvShareRegisteredToday;
        this.tvShareWithdrawn = tvShareWithdrawn;
    }
}
