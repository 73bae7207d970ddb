/*
 * Keeps final references to a layout's root LinearLayout and its ListView, passed in once by a
 * subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentLinePublicListBinding extends ViewDataBinding {
    public final android.widget.ListView listView;
    public final android.widget.LinearLayout mRoot;

    /**
     * The two parameters differ in type, so the compiler rejects a swapped order.
     */
    public FragmentLinePublicListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ListView listView
        , android.widget.LinearLayout mRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.mRoot = mRoot;
    }
}
