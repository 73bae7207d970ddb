/*
 * Gives subclasses final handles to the six views of a line list row: an area image, the root
 * ConstraintLayout, a progress bar, and the delay, description and name texts. The constructor
 * only stores them after passing root and local field count to ViewDataBinding. It binds no data
 * and declares no variables.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLineListBinding extends ViewDataBinding {

    public final AppCompatImageView imgArea;
    public final ConstraintLayout mRoot;
    public final ProgressBar progressBar;
    public final TextView tvDelay;
    public final TextView tvDesc;
    public final TextView tvName;

    public ItemLineListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imgArea
        , ConstraintLayout mRoot
        , ProgressBar progressBar
        , TextView tvDelay
        , TextView tvDesc
        , TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArea = imgArea;
        this.mRoot = mRoot;
        this.progressBar = progressBar;
        this.tvDelay = tvDelay;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}
