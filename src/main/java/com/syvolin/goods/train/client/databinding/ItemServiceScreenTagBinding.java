/*
 * Wraps the item_service_screen_tag layout, a LinearLayout holding one QCheckBox, so callers reach
 * that box through a field instead of a lookup. Both inflate overloads build the view tree and
 * hand it to bind. Bind finds the box, checks that it exists and builds the binding, and it is the
 * only caller of the private constructor.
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

public final class ItemServiceScreenTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QCheckBox itemServiceCb;

  private ItemServiceScreenTagBinding(@NonNull LinearLayout rootView,
      @NonNull QCheckBox itemServiceCb) {
    this.rootView = rootView;
    this.itemServiceCb = itemServiceCb;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceScreenTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceScreenTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit that parent, but false keeps
    // the inflater from attaching it; attaching happens below, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_service_screen_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceScreenTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_service_cb;
      QCheckBox itemServiceCb = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceCb == null) {
        break missingId;
      }

      return new ItemServiceScreenTagBinding((LinearLayout) rootView, itemServiceCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
