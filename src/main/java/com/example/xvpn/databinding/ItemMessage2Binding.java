/*
 * Abstract base for a message row binding; the constructor receives content, date-time and title
 * views and calls ViewDataBinding with root and local field count.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMessage2Binding extends ViewDataBinding {

    public ItemMessage2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView tvContent
        , AppCompatTextView tvDatetime
        , AppCompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
