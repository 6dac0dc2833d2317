/*
 * Binds the item_label_used_car layout, whose root is a RelativeLayout holding one required text
 * view, to a typed object. inflate creates the tree and always hands it to bind, which resolves
 * that child or throws.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemLabelUsedCarBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type without a cast, and bind fails with a
   * ClassCastException on any other root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView usedCarListPpTv;

  private ItemLabelUsedCarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView usedCarListPpTv) {
    this.rootView = rootView;
    this.usedCarListPpTv = usedCarListPpTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLabelUsedCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLabelUsedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_label_used_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLabelUsedCarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.used_car_list_pp_tv;
      // findChildViewById searches the root's descendants, not the root itself, so this id must be
      // on a child view.
      TextView usedCarListPpTv = ViewBindings.findChildViewById(rootView, id);
      if (usedCarListPpTv == null) {
        break missingId;
      }

      return new ItemLabelUsedCarBinding((RelativeLayout) rootView, usedCarListPpTv);
    }
    // Reached only when the lookup above returned null; the id is shown by its resource name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
