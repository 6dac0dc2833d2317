/*
 * Holds typed references to the views of the item_shop_type layout, whose root is a LinearLayout.
 * Both inflate methods end in bind. bind looks up three children by id and throws at the first one
 * it cannot find, so any binding it returns has all fields set. itemShopTypeLl is found below the
 * root rather than taken from it.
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

public final class ItemShopTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id below the root, so it is a separate view from getRoot().
   */
  @NonNull
  public final LinearLayout itemShopTypeLl;

  @NonNull
  public final ImageView itemTypeImg;

  @NonNull
  public final TextView itemTypeSkuName;

  private ItemShopTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemShopTypeLl,
      @NonNull ImageView itemTypeImg, @NonNull TextView itemTypeSkuName) {
    this.rootView = rootView;
    this.itemShopTypeLl = itemShopTypeLl;
    this.itemTypeImg = itemTypeImg;
    this.itemTypeSkuName = itemTypeSkuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The next step does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A miss leaves id at the failed view's id. For example, if item_shop_type_ll and
    // item_type_img exist but item_type_sku_name does not, the exception names item_type_sku_name.
    missingId: {
      id = R.id.item_shop_type_ll;
      LinearLayout itemShopTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (itemShopTypeLl == null) {
        break missingId;
      }

      id = R.id.item_type_img;
      ImageView itemTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeImg == null) {
        break missingId;
      }

      id = R.id.item_type_sku_name;
      TextView itemTypeSkuName = ViewBindings.findChildViewById(rootView, id);
      if (itemTypeSkuName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemShopTypeBinding((LinearLayout) rootView, itemShopTypeLl, itemTypeImg,
          itemTypeSkuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
