/*
 * Binds the item_car layout, a LinearLayout row with images, text fields, a TagFlowLayout and a
 * player image. inflate feeds the new root to bind, which looks up eight children in a fixed order
 * and reuses the root as itemLl. The first child not found ends the lookups and raises a
 * NullPointerException naming its resource. ItemCarCollectionBinding uses this bind for its nested
 * car_view, so a missing child there surfaces through that binding as well.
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
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ItemCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCarImg;

  @NonNull
  public final ImageView itemCarNiceImg;

  @NonNull
  public final TextView itemCarPriceTv;

  /**
   * Typed as the third-party TagFlowLayout, so the view under item_car_tag_flow must be that class
   * or a subclass for the typed lookup in bind to succeed.
   */
  @NonNull
  public final TagFlowLayout itemCarTagFlow;

  @NonNull
  public final TextView itemDescTv;

  /**
   * Same object as rootView; the root itself backs this field rather than a child.
   */
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView itemMinTitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView playerImg;

  private ItemCarBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemCarImg,
      @NonNull ImageView itemCarNiceImg, @NonNull TextView itemCarPriceTv,
      @NonNull TagFlowLayout itemCarTagFlow, @NonNull TextView itemDescTv,
      @NonNull LinearLayout itemLl, @NonNull TextView itemMinTitle, @NonNull TextView itemTitle,
      @NonNull ImageView playerImg) {
    this.rootView = rootView;
    this.itemCarImg = itemCarImg;
    this.itemCarNiceImg = itemCarNiceImg;
    this.itemCarPriceTv = itemCarPriceTv;
    this.itemCarTagFlow = itemCarTagFlow;
    this.itemDescTv = itemDescTv;
    this.itemLl = itemLl;
    this.itemMinTitle = itemMinTitle;
    this.itemTitle = itemTitle;
    this.playerImg = playerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams of parent's type
    // while returning the root itself, which bind needs. Passing null, as the one-argument
    // overload does, leaves the root without parent-derived LayoutParams.
    View root = inflater.inflate(R.layout.item_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and id is reassigned before each one, so after a break id
    // is the first absent child. For example, with item_car_img and item_car_nice_img present but
    // item_car_price_tv absent, the message names item_car_price_tv and the remaining five lookups
    // never run.
    missingId: {
      id = R.id.item_car_img;
      ImageView itemCarImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCarImg == null) {
        break missingId;
      }

      id = R.id.item_car_nice_img;
      ImageView itemCarNiceImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCarNiceImg == null) {
        break missingId;
      }

      id = R.id.item_car_price_tv;
      TextView itemCarPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarPriceTv == null) {
        break missingId;
      }

      id = R.id.item_car_tag_flow;
      TagFlowLayout itemCarTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemCarTagFlow == null) {
        break missingId;
      }

      id = R.id.item_desc_tv;
      TextView itemDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDescTv == null) {
        break missingId;
      }

      LinearLayout itemLl = (LinearLayout) rootView;

      id = R.id.item_min_title;
      TextView itemMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMinTitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.player_img;
      ImageView playerImg = ViewBindings.findChildViewById(rootView, id);
      if (playerImg == null) {
        break missingId;
      }

      return new ItemCarBinding((LinearLayout) rootView, itemCarImg, itemCarNiceImg, itemCarPriceTv,
          itemCarTagFlow, itemDescTv, itemLl, itemMinTitle, itemTitle, playerImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
