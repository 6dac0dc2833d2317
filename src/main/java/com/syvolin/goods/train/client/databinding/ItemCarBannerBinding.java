/*
 * Binds the item_car_banner layout: inflation goes through inflate into bind, which looks up the
 * img and player_img children of the RelativeLayout root and exposes the root a second time as
 * itemRl. A missing child aborts with a NullPointerException whose message carries the resource
 * name of the id that was not found.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemCarBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Holds the same RelativeLayout as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ImageView playerImg;

  private ItemCarBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull RelativeLayout itemRl, @NonNull ImageView playerImg) {
    this.rootView = rootView;
    this.img = img;
    this.itemRl = itemRl;
    this.playerImg = playerImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The cast sits between lookups but cannot break to missingId; a non-RelativeLayout root
      // fails here with ClassCastException instead.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.player_img;
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      return new ItemCarBannerBinding((RelativeLayout) rootView, img, itemRl, playerImg);
    }
    // Reached only by a break, so id is the id of img or player_img, whichever lookup returned
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
