/*
 * Abstract binding that exposes a checkbox, a root LinearLayout and a name text view. It holds the
 * name and checked values; the subclass implements their setters.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemUserBinding extends ViewDataBinding {
  public final CheckBox cbCheck;

  public final android.widget.LinearLayout mRoot;
  public final TextView tvName;

  public Boolean mChecked;

  public String mName;

  /**
   * The ImageView argument is received but kept in no field; the other three views are assigned.
   */
  public ItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheck, ImageView ivIcon, android.widget.LinearLayout mRoot, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheck = cbCheck;
    this.mRoot = mRoot;
    this.tvName = tvName;
  }

    public abstract void setName(String name);

    public String getName() {
        return mName;
    }

    public abstract void setChecked(Boolean checked);

    public Boolean getChecked() {
        return mChecked;
    }
}
