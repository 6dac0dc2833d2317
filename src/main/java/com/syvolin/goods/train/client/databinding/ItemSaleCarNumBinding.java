/*
 * Wraps the item_sale_car_num layout, a LinearLayout root holding one CheckBox exposed as carNum.
 * Both inflate overloads end in bind, which finds the checkbox by id and returns the binding or
 * throws.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemSaleCarNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox carNum;

  private ItemSaleCarNumBinding(@NonNull LinearLayout rootView, @NonNull CheckBox carNum) {
    this.rootView = rootView;
    this.carNum = carNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent give layout parameters only; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sale_car_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleCarNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the exception after this block can only name R.id.carNum.
      id = R.id.carNum;
      // The found view is cast to CheckBox by the assignment, so a view of another type under this
      // id throws ClassCastException.
      CheckBox carNum = ViewBindings.findChildViewById(rootView, id);
      if (carNum == null) {
        break missingId;
      }

      return new ItemSaleCarNumBinding((LinearLayout) rootView, carNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
