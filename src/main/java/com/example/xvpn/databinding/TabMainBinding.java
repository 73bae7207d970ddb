/*
 * Abstract binding for a layout with an image, a text and one more view. It hands only the
 * component, root and field count to ViewDataBinding.
 */
package com.example.xvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TabMainBinding extends ViewDataBinding {
  public TabMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabMainImage, TextView tabMainText, View vUnread) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
