package com.example.xvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.example.xvpn.entity.OrderDetailEntity;

/**
 * Base binding for an order row; mData is a plain field, and setting it directly does not schedule
 * a rebind.
 */
public abstract class ItemOrderBinding extends ViewDataBinding {

    public OrderDetailEntity mData;
    public final TextView tvName;
    public final AppCompatTextView tvStatus;

    public ItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvName
        , AppCompatTextView tvStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvStatus = tvStatus;
    }
}
