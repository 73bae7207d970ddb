package com.example.xvpn.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the message row; none of the three text views are kept as fields.
 */
public abstract class ItemMessage2Binding extends ViewDataBinding {

    public ItemMessage2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvContent
        , AppCompatTextView tvDatetime
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
