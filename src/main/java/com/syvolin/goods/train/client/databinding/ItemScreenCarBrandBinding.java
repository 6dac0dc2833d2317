/*
 * Keeps typed references to the item_screen_car_brand layout: an image view and a name text view
 * under a LinearLayout root, with the root exposed again as itemScreenCarLl. inflate builds the
 * layout and passes the root to bind, which finds the two children by id and stores them through
 * the private constructor, or throws naming the first id not found.
 */
package com.syvolin.goods.train.client.databinding;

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

import com.syvolin.goods.train.client.R;

public final class ItemScreenCarBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout itemScreenCarLl;

  private ItemScreenCarBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemNameTv, @NonNull LinearLayout itemScreenCarLl) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemNameTv = itemNameTv;
    this.itemScreenCarLl = itemScreenCarLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenCarBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so parent only gives layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_screen_car_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenCarBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_img;
      // If item_img is absent, the break happens with id still R.id.item_img, so that id is
      // reported even when item_name_tv is also missing.
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      LinearLayout itemScreenCarLl = (LinearLayout) rootView;

      return new ItemScreenCarBrandBinding((LinearLayout) rootView, itemImg, itemNameTv,
          itemScreenCarLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
