/*
 * Holds typed references to the views of the item_mall layout, whose root is a LinearLayout. Both
 * inflate methods end in bind. bind can also take a root that was inflated elsewhere. bind looks
 * up each child by id and throws at the first one it cannot find, so a returned binding always has
 * every field filled. itemMallLl is the root itself, not a separate child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class ItemMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemMallCl;

  @NonNull
  public final TextView itemMallExchange;

  @NonNull
  public final ImageView itemMallImg;

  /**
   * Taken from the root in bind, so this field and getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout itemMallLl;

  @NonNull
  public final TextView itemMallPrice;

  @NonNull
  public final TextView itemMallPriceUnit;

  @NonNull
  public final TextView itemMallSalesVolume;

  @NonNull
  public final TextView itemMallSpuName;

  @NonNull
  public final TextView itemMallUnderPrice;

  @NonNull
  public final TextView itemMallUnit;

  @NonNull
  public final TextView itemMallValue;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ItemMallBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout itemMallCl,
      @NonNull TextView itemMallExchange, @NonNull ImageView itemMallImg,
      @NonNull LinearLayout itemMallLl, @NonNull TextView itemMallPrice,
      @NonNull TextView itemMallPriceUnit, @NonNull TextView itemMallSalesVolume,
      @NonNull TextView itemMallSpuName, @NonNull TextView itemMallUnderPrice,
      @NonNull TextView itemMallUnit, @NonNull TextView itemMallValue) {
    this.rootView = rootView;
    this.itemMallCl = itemMallCl;
    this.itemMallExchange = itemMallExchange;
    this.itemMallImg = itemMallImg;
    this.itemMallLl = itemMallLl;
    this.itemMallPrice = itemMallPrice;
    this.itemMallPriceUnit = itemMallPriceUnit;
    this.itemMallSalesVolume = itemMallSalesVolume;
    this.itemMallSpuName = itemMallSpuName;
    this.itemMallUnderPrice = itemMallUnderPrice;
    this.itemMallUnit = itemMallUnit;
    this.itemMallValue = itemMallValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but with false so
    // it does not attach the root; the next step attaches it instead. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this block with id still holding the id it was searching for.
    // For example, if item_mall_cl is found but item_mall_exchange is not, id is
    // R.id.item_mall_exchange when the block ends, and the later lookups never run.
    missingId: {
      id = R.id.item_mall_cl;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // when no view has the id.
      ConstraintLayout itemMallCl = ViewBindings.findChildViewById(rootView, id);
      if (itemMallCl == null) {
        break missingId;
      }

      id = R.id.item_mall_exchange;
      TextView itemMallExchange = ViewBindings.findChildViewById(rootView, id);
      if (itemMallExchange == null) {
        break missingId;
      }

      id = R.id.item_mall_img;
      ImageView itemMallImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMallImg == null) {
        break missingId;
      }

      // No lookup here, so id keeps its last value and this step cannot reach the error path. A
      // root that is not a LinearLayout fails with ClassCastException instead.
      LinearLayout itemMallLl = (LinearLayout) rootView;

      id = R.id.item_mall_price;
      TextView itemMallPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMallPrice == null) {
        break missingId;
      }

      id = R.id.item_mall_price_unit;
      TextView itemMallPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemMallPriceUnit == null) {
        break missingId;
      }

      id = R.id.item_mall_sales_volume;
      TextView itemMallSalesVolume = ViewBindings.findChildViewById(rootView, id);
      if (itemMallSalesVolume == null) {
        break missingId;
      }

      id = R.id.item_mall_spu_name;
      TextView itemMallSpuName = ViewBindings.findChildViewById(rootView, id);
      if (itemMallSpuName == null) {
        break missingId;
      }

      id = R.id.itemMallUnderPrice;
      TextView itemMallUnderPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemMallUnderPrice == null) {
        break missingId;
      }

      id = R.id.item_mall_unit;
      TextView itemMallUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemMallUnit == null) {
        break missingId;
      }

      id = R.id.item_mall_value;
      TextView itemMallValue = ViewBindings.findChildViewById(rootView, id);
      if (itemMallValue == null) {
        break missingId;
      }

      // Reached only after all ten lookups have succeeded.
      return new ItemMallBinding((LinearLayout) rootView, itemMallCl, itemMallExchange, itemMallImg,
          itemMallLl, itemMallPrice, itemMallPriceUnit, itemMallSalesVolume, itemMallSpuName,
          itemMallUnderPrice, itemMallUnit, itemMallValue);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
