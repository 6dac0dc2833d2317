/*
 * Wraps the item_screen_rb layout, a LinearLayout root holding one QCheckBox exposed as
 * itemScreenRbCb. inflate builds the layout and hands it to bind, which finds the QCheckBox by id
 * and returns the binding or throws.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.widget.QCheckBox;

public final class ItemScreenRbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QCheckBox itemScreenRbCb;

  private ItemScreenRbBinding(@NonNull LinearLayout rootView,
      @NonNull QCheckBox itemScreenRbCb) {
    this.rootView = rootView;
    this.itemScreenRbCb = itemScreenRbCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.item_screen_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenRbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_screen_rb_cb;
      // Assigning to a QCheckBox casts the result, so a view of another type under this id throws
      // ClassCastException rather than the missing-view exception.
      QCheckBox itemScreenRbCb = ViewBindings.findChildViewById(rootView, id);
      if (itemScreenRbCb == null) {
        break missingId;
      }

      return new ItemScreenRbBinding((LinearLayout) rootView, itemScreenRbCb);
    }
    // Reached only when item_screen_rb_cb is absent; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
