/*
 * Holds typed references to the four child views of the item_mall_order layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. bind checks the views in order and throws at the
 * first missing one, so a returned binding always has every field set.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class ItemMallOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deliveryType;

  /**
   * Only the reference is kept; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemOrderRv;

  @NonNull
  public final TextView orderCancel;

  private ItemMallOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView deliveryType, @NonNull RecyclerView itemOrderRv,
      @NonNull TextView orderCancel) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.deliveryType = deliveryType;
    this.itemOrderRv = itemOrderRv;
    this.orderCancel = orderCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id set to that view's id. For example, if createTime
    // and deliveryType exist but item_order_rv does not, the exception names item_order_rv, and
    // order_cancel is never looked up.
    missingId: {
      id = R.id.createTime;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.deliveryType;
      TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.item_order_rv;
      RecyclerView itemOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderRv == null) {
        break missingId;
      }

      id = R.id.order_cancel;
      TextView orderCancel = ViewBindings.findChildViewById(rootView, id);
      if (orderCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMallOrderBinding((LinearLayout) rootView, createTime, deliveryType, itemOrderRv,
          orderCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
