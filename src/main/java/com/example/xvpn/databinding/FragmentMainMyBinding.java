/*
 * Holds final references to twenty-five views of one layout, plus three bindable values: a Float,
 * a UserEntity and a String. A subclass receives these values through abstract setters. Each
 * getter returns its stored field, which holds null until something assigns it. How a setter
 * reaches the views is up to the subclass.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainMyBinding extends ViewDataBinding {
    /**
     * Seventeen item fields, plus layoutGroup and mRoot, are LinearLayouts: nineteen views of one
     * type. Only the constructor's argument order ties each field to its view.
     */
    public final android.widget.LinearLayout itemAbout;
    public final android.widget.LinearLayout itemBenefits;
    public final android.widget.LinearLayout itemBuyRecord;
    public final android.widget.LinearLayout itemChangePassword;
    public final android.widget.LinearLayout itemExchangeVip;
    public final android.widget.LinearLayout itemFeedback;
    public final android.widget.LinearLayout itemHelp;
    public final android.widget.LinearLayout itemInvitationReward;
    public final android.widget.LinearLayout itemKefu;
    public final android.widget.LinearLayout itemLanguage;
    public final android.widget.LinearLayout itemMessage;
    public final android.widget.LinearLayout itemPrivacy;
    public final android.widget.LinearLayout itemRecharge;
    public final android.widget.LinearLayout itemShare;
    public final android.widget.LinearLayout itemSwitchUser;
    public final android.widget.LinearLayout itemTgfl;
    public final android.widget.LinearLayout itemWebsite;
    public final androidx.appcompat.widget.AppCompatImageView ivAvatar;
    public final android.widget.LinearLayout layoutGroup;
    public final com.google.android.flexbox.FlexboxLayout layoutItem;
    public final android.widget.LinearLayout mRoot;
    public final androidx.appcompat.widget.AppCompatTextView switchUser;
    public final androidx.appcompat.widget.AppCompatTextView tvOverTime;
    public final androidx.appcompat.widget.AppCompatTextView tvUserName;
    /**
     * vUnread is typed only as View, so any view class in the layout fits it.
     */
    public final android.view.View vUnread;

    /**
     * Unlike the view fields, these three data fields are public and not final. Each starts as
     * null and holds whatever was last assigned, by a subclass setter or by any other code.
     */
    public java.lang.Float mBili;

    public com.example.xvpn.entity.UserEntity mUser;

    public java.lang.String mUserName;

    /**
     * Views are assigned in parameter order. The three data fields are not touched here and remain
     * null.
     */
    public FragmentMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemAbout
        , android.widget.LinearLayout itemBenefits
        , android.widget.LinearLayout itemBuyRecord
        , android.widget.LinearLayout itemChangePassword
        , android.widget.LinearLayout itemExchangeVip
        , android.widget.LinearLayout itemFeedback
        , android.widget.LinearLayout itemHelp
        , android.widget.LinearLayout itemInvitationReward
        , android.widget.LinearLayout itemKefu
        , android.widget.LinearLayout itemLanguage
        , android.widget.LinearLayout itemMessage
        , android.widget.LinearLayout itemPrivacy
        , android.widget.LinearLayout itemRecharge
        , android.widget.LinearLayout itemShare
        , android.widget.LinearLayout itemSwitchUser
        , android.widget.LinearLayout itemTgfl
        , android.widget.LinearLayout itemWebsite
        , androidx.appcompat.widget.AppCompatImageView ivAvatar
        , android.widget.LinearLayout layoutGroup
        , com.google.android.flexbox.FlexboxLayout layoutItem
        , android.widget.LinearLayout mRoot
        , androidx.appcompat.widget.AppCompatTextView switchUser
        , androidx.appcompat.widget.AppCompatTextView tvOverTime
        , androidx.appcompat.widget.AppCompatTextView tvUserName
        , android.view.View vUnread
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAbout = itemAbout;
        this.itemBenefits = itemBenefits;
        this.itemBuyRecord = itemBuyRecord;
        this.itemChangePassword = itemChangePassword;
        this.itemExchangeVip = itemExchangeVip;
        this.itemFeedback = itemFeedback;
        this.itemHelp = itemHelp;
        this.itemInvitationReward = itemInvitationReward;
        this.itemKefu = itemKefu;
        this.itemLanguage = itemLanguage;
        this.itemMessage = itemMessage;
        this.itemPrivacy = itemPrivacy;
        this.itemRecharge = itemRecharge;
        this.itemShare = itemShare;
        this.itemSwitchUser = itemSwitchUser;
        this.itemTgfl = itemTgfl;
        this.itemWebsite = itemWebsite;
        this.ivAvatar = ivAvatar;
        this.layoutGroup = layoutGroup;
        this.layoutItem = layoutItem;
        this.mRoot = mRoot;
        this.switchUser = switchUser;
        this.tvOverTime = tvOverTime;
        this.tvUserName = tvUserName;
        this.vUnread = vUnread;
    }

    /**
     * Abstract, so storing into mBili and any view update happen in a subclass; getBili only reads
     * the field.
     */
    public abstract void setBili(java.lang.Float bili);

    /**
     * Returns mBili as it stands. Unboxing a null result into a float throws NullPointerException.
     */
    public java.lang.Float getBili() {
        return mBili;
    }

    /**
     * The subclass decides whether a null user is stored and how it reaches the views.
     */
    public abstract void setUser(com.example.xvpn.entity.UserEntity user);

    /**
     * Returns the same UserEntity object held in mUser, so changes made through the result are
     * seen by the binding's field.
     */
    public com.example.xvpn.entity.UserEntity getUser() {
        return mUser;
    }

    public abstract void setUserName(java.lang.String userName);

    /**
     * Returns mUserName, or null if no value has been assigned.
     */
    public java.lang.String getUserName() {
        return mUserName;
    }
}
