/*
 * Holds final references to four views of one layout (a Button, an EditText, the root LinearLayout
 * and a TextView), each set once by the constructor and never reassigned.
 */
package com.example.xvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    public final android.widget.Button btnSend;
    public final android.widget.EditText etContent;
    public final android.widget.LinearLayout mRoot;
    public final android.widget.TextView navBack;

    /**
     * Initializes ViewDataBinding with the component, root and local field count first, then
     * stores the views, which the subclass passes in already cast from its mapped array.
     */
    public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSend
        , android.widget.EditText etContent
        , android.widget.LinearLayout mRoot
        , android.widget.TextView navBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.etContent = etContent;
        this.mRoot = mRoot;
        this.navBack = navBack;
    }
}
