/*
 * Abstract binding for a layout with one tab TextView, which it receives but does not store.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabTagBinding extends ViewDataBinding {
  public TabTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
