/*
 * Holds the three views of a help list row (a RelativeLayout container, a title text and an unread
 * marker view) as final fields for subclasses. The constructor passes root and local field count
 * to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHelpBinding extends ViewDataBinding {

    public final RelativeLayout layoutItem;
    public final AppCompatTextView tvTitle;
    public final View vUnread;

    public ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout layoutItem
        , AppCompatTextView tvTitle
        , View vUnread
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.tvTitle = tvTitle;
        this.vUnread = vUnread;
    }
}
