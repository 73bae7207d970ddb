package com.example.xvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the help item layout; only layoutItem is kept as a field.
 */
public abstract class ItemHelpBinding extends ViewDataBinding {

    public final RelativeLayout layoutItem;

    public ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutItem
        , AppCompatTextView tvTitle
        , View vUnread
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
    }
}
