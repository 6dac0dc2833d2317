/*
 * Wraps the item_car_location layout, whose LinearLayout root is the only view exposed; bind looks
 * up no children and just casts the root.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvolin.goods.train.client.R;

public final class ItemCarLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemCarLocationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_car_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarLocationBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView here, so this explicit check is what rejects null with
    // a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCarLocationBinding((LinearLayout) rootView);
  }
}
