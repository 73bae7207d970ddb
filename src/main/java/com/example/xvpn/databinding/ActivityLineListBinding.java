/*
 * Holds the ListView and TextView of one layout as final fields assigned in the constructor.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLineListBinding extends ViewDataBinding {
    public final android.widget.ListView listView;
    public final android.widget.TextView navBack;

    public ActivityLineListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , android.widget.TextView navBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.navBack = navBack;
    }
}
