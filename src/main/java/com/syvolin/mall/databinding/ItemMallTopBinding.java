/*
 * Holds typed references to the views of the item_mall_top layout, whose root is a LinearLayout.
 * The inflate overloads inflate that layout and pass the result to bind. bind finds each child by
 * id and throws a NullPointerException naming the first one that is absent, so any binding it
 * returns has every field set. itemMallTopLl is the root itself, not a looked-up child.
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

public final class ItemMallTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMallTopImg;

  /**
   * Same object as the private root and as getRoot(), because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout itemMallTopLl;

  @NonNull
  public final TextView itemMallTopName;

  @NonNull
  public final TextView itemMallTopPrice;

  @NonNull
  public final TextView itemMallTopPriceUnit;

  @NonNull
  public final TextView itemMallTopUnderPrice;

  @NonNull
  public final TextView itemMallTopUnit;

  @NonNull
  public final TextView itemMallTopValue;

  /**
   * Private, so the only way to get an instance is through bind, after its checks.
   */
  private ItemMallTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemMallTopImg,
      @NonNull LinearLayout itemMallTopLl, @NonNull TextView itemMallTopName,
      @NonNull TextView itemMallTopPrice, @NonNull TextView itemMallTopPriceUnit,
      @NonNull TextView itemMallTopUnderPrice, @NonNull TextView itemMallTopUnit,
      @NonNull TextView itemMallTopValue) {
    this.rootView = rootView;
    this.itemMallTopImg = itemMallTopImg;
    this.itemMallTopLl = itemMallTopLl;
    this.itemMallTopName = itemMallTopName;
    this.itemMallTopPrice = itemMallTopPrice;
    this.itemMallTopPriceUnit = itemMallTopPriceUnit;
    this.itemMallTopUnderPrice = itemMallTopUnderPrice;
    this.itemMallTopUnit = itemMallTopUnit;
    this.itemMallTopValue = itemMallTopValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach the root. addView below
    // does the attaching, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_mall_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first miss. If item_mall_top_img is absent, id is
    // R.id.item_mall_top_img on exit, and name, price and the rest are never searched.
    missingId: {
      id = R.id.item_mall_top_img;
      ImageView itemMallTopImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopImg == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is left unchanged. A root of another type
      // throws ClassCastException here rather than reaching the missing-view message.
      LinearLayout itemMallTopLl = (LinearLayout) rootView;

      id = R.id.item_mall_top_name;
      TextView itemMallTopName = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopName == null) {
        break missingId;
      }

      id = R.id.item_mall_top_price;
      TextView itemMallTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopPrice == null) {
        break missingId;
      }

      id = R.id.item_mall_top_price_unit;
      TextView itemMallTopPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_mall_top_under_price;
      TextView itemMallTopUnderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopUnderPrice == null) {
        break missingId;
      }

      id = R.id.item_mall_top_unit;
      TextView itemMallTopUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopUnit == null) {
        break missingId;
      }

      id = R.id.item_mall_top_value;
      TextView itemMallTopValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMallTopValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups have succeeded.
      return new ItemMallTopBinding((LinearLayout) rootView, itemMallTopImg, itemMallTopLl,
          itemMallTopName, itemMallTopPrice, itemMallTopPriceUnit, itemMallTopUnderPrice,
          itemMallTopUnit, itemMallTopValue);
    }
    // Runs only after a break; the numeric id becomes a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
