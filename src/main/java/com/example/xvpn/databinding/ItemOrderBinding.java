/*
 * Declares the binding for an order row: final handles to the root LinearLayout, name text and
 * status text, plus an OrderDetailEntity data variable. setData is left abstract for subclasses.
 * getData returns mData, which stays null until something assigns it.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.example.xvpn.entity.OrderDetailEntity;

public abstract class ItemOrderBinding extends ViewDataBinding {

    public OrderDetailEntity mData;
    public final LinearLayout mRoot;
    public final TextView tvName;
    public final AppCompatTextView tvStatus;

    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout mRoot
        , TextView tvName
        , AppCompatTextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }

    public abstract void setData(OrderDetailEntity data);

    public OrderDetailEntity getData() {
        return mData;
    }
}
