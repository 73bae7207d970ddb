/*
 * Holds final references to a list item's content LinearLayout, ConstraintLayout root and three
 * TextViews for description, price and recommendation. It also holds two bindable values, a
 * BuyEntity and a check state. Subclasses implement setData and setCheck, while the getters simply
 * return the mData and mCheck fields.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.xvpn.entity.BuyEntity;

public abstract class ItemBuyVipBinding extends ViewDataBinding {
    /**
     * A Boolean object, so it can be null as well as true or false. It is null until something
     * assigns it.
     */
    public Boolean mCheck;
    /**
     * The BuyEntity that getData returns; it is null until something assigns it.
     */
    public BuyEntity mData;
    public final LinearLayout layoutContent;
    public final ConstraintLayout mRoot;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final TextView tvRecommend;
    public ItemBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layoutContent
        , ConstraintLayout mRoot
        , TextView tvDesc
        , TextView tvPrice
        , TextView tvRecommend
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.mRoot = mRoot;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvRecommend = tvRecommend;
    }

    /**
     * getData reads only mData, so an implementation must store the value there for getData to
     * return it.
     */
    public abstract void setData(BuyEntity data);

    public BuyEntity getData() {
        return mData;
    }

    /**
     * getCheck reads only mCheck, so an implementation must assign that field for the value to be
     * read back.
     */
    public abstract void setCheck(Boolean check);

    public Boolean getCheck() {
        return mCheck;
    }
}
