/*
 * Keeps final references to a layout's root, back and edit controls, ListView, add TextView and
 * delete Button. Screen code reads them directly, and the subclass supplies them in parameter
 * order.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySwitchUserBinding extends ViewDataBinding {
    public final android.widget.Button btnDelete;
    /**
     * A plain ListView; this class sets no adapter, so filling it is left to screen code.
     */
    public final android.widget.ListView listview;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;
    public final android.widget.TextView navEdit;
    public final android.widget.TextView userAdd;

    /**
     * Copies six views into fields after forwarding the first three arguments; the order here must
     * match the casts passed by the subclass.
     */
    public ActivitySwitchUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnDelete
        , android.widget.ListView listview
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
        , android.widget.TextView navEdit
        , android.widget.TextView userAdd
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.listview = listview;
        this.mRoot = mRoot;
        this.navBack = navBack;
        this.navEdit = navEdit;
        this.userAdd = userAdd;
    }
}
