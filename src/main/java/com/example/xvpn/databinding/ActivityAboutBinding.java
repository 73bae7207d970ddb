/*
 * Abstract binding of the about screen: it holds final references to the root layout, three row
 * layouts and the back text view, and its generated subclass supplies every one of them through
 * the constructor.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout itemCheck;
    public final android.widget.LinearLayout itemPrivacy;
    public final android.widget.LinearLayout itemTerms;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;

    public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemCheck
        , android.widget.LinearLayout itemPrivacy
        , android.widget.LinearLayout itemTerms
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
    ) {
        // The base class needs the count of observed fields before the views are stored; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCheck = itemCheck;
        this.itemPrivacy = itemPrivacy;
        this.itemTerms = itemTerms;
        this.mRoot = mRoot;
        this.navBack = navBack;
    }
}
