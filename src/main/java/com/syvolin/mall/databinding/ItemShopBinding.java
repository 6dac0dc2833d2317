/*
 * Holds typed references to the views of the item_shop layout, whose root is a LinearLayout. The
 * inflate overloads inflate that layout and optionally attach it before calling bind. bind looks
 * up eight children by id in a fixed order and throws at the first one that is missing, so every
 * field of a returned binding is set.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id below the root, so it is a different LinearLayout from the one getRoot() returns.
   */
  @NonNull
  public final LinearLayout djLl;

  @NonNull
  public final ImageView itemOrderIcon;

  @NonNull
  public final TextView itemOrderNum;

  @NonNull
  public final TextView itemOrderShopName;

  @NonNull
  public final TextView preferential;

  @NonNull
  public final TextView preferentialUnit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceUnit;

  private ItemShopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout djLl,
      @NonNull ImageView itemOrderIcon, @NonNull TextView itemOrderNum,
      @NonNull TextView itemOrderShopName, @NonNull TextView preferential,
      @NonNull TextView preferentialUnit, @NonNull TextView price, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.djLl = djLl;
    this.itemOrderIcon = itemOrderIcon;
    this.itemOrderNum = itemOrderNum;
    this.itemOrderShopName = itemOrderShopName;
    this.preferential = preferential;
    this.preferentialUnit = preferentialUnit;
    this.price = price;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the eight lookups sets id first, so the error path always names the view that
    // failed. For example, if dj_ll, item_order_icon and item_order_num are found but
    // item_order_shop_name is not, the message names item_order_shop_name and the last four
    // lookups are skipped.
    missingId: {
      id = R.id.dj_ll;
      LinearLayout djLl = ViewBindings.findChildViewById(rootView, id);
      if (djLl == null) {
        break missingId;
      }

      id = R.id.item_order_icon;
      ImageView itemOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderIcon == null) {
        break missingId;
      }

      id = R.id.item_order_num;
      TextView itemOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderNum == null) {
        break missingId;
      }

      id = R.id.item_order_shop_name;
      TextView itemOrderShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderShopName == null) {
        break missingId;
      }

      id = R.id.preferential;
      TextView preferential = ViewBindings.findChildViewById(rootView, id);
      if (preferential == null) {
        break missingId;
      }

      id = R.id.preferentialUnit;
      TextView preferentialUnit = ViewBindings.findChildViewById(rootView, id);
      if (preferentialUnit == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemShopBinding((LinearLayout) rootView, djLl, itemOrderIcon, itemOrderNum,
          itemOrderShopName, preferential, preferentialUnit, price, priceUnit);
    }
    // Runs only after a break; the numeric id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
