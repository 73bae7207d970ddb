/*
 * Base binding for a selectable payment-type row. It holds the icon, the check image, the root and
 * two text views, plus the PayTypeEntity and check state currently bound. Subclasses implement
 * setData and setCheck to store a value and schedule a rebind. The getters return the last value
 * set, or null before any call.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.xvpn.entity.PayTypeEntity;

public abstract class ItemPayTypeVipBinding extends ViewDataBinding {

    public Boolean mCheck;
    public PayTypeEntity mData;
    public final ImageView imgType;
    public final ImageView ivCheck;
    public final LinearLayout mRoot;
    public final TextView tvDesc;
    public final TextView tvName;

    public ItemPayTypeVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgType
        , ImageView ivCheck
        , LinearLayout mRoot
        , TextView tvDesc
        , TextView tvName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgType = imgType;
        this.ivCheck = ivCheck;
        this.mRoot = mRoot;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }

    public abstract void setData(PayTypeEntity data);

    public PayTypeEntity getData() {
        return mData;
    }

    public abstract void setCheck(Boolean check);

    public Boolean getCheck() {
        return mCheck;
    }
}
