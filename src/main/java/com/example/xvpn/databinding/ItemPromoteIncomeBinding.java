/*
 * Base binding for a promotion income row that holds its LinearLayout root and the first and third
 * column text views.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemPromoteIncomeBinding extends ViewDataBinding {

    public final LinearLayout mRoot;
    public final TextView tvColumn1;
    public final TextView tvColumn3;

    public ItemPromoteIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mRoot
        , TextView tvColumn1
        , TextView tvColumn2
        , TextView tvColumn3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.tvColumn1 = tvColumn1;
        this.tvColumn3 = tvColumn3;
    }

}
