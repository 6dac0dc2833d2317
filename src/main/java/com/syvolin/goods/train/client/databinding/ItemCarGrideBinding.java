/*
 * Binds the item_car_gride layout: a LinearLayout root holding three TextViews for description,
 * info and title, two images, a price view, a TagFlowLayout and a player image. inflate passes the
 * fresh root to bind, which exposes the root as carGrideLl and looks up eight children one after
 * another. Construction happens only once all are found; otherwise the first missing id is
 * reported in a NullPointerException.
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

public final class ItemCarGrideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself under another name, so carGrideLl and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout carGrideLl;

  @NonNull
  public final TextView itemCarDes;

  @NonNull
  public final TextView itemCarInfo;

  @NonNull
  public final ImageView itemCarNiceImg;

  @NonNull
  public final TextView itemCarPriceTv;

  /**
   * Declared as TagFlowLayout; the view under item_car_tag_flow has to be that type for the typed
   * lookup in bind to succeed.
   */
  @NonNull
  public final TagFlowLayout itemCarTagFlow;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView playerImg;

  private ItemCarGrideBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carGrideLl,
      @NonNull TextView itemCarDes, @NonNull TextView itemCarInfo,
      @NonNull ImageView itemCarNiceImg, @NonNull TextView itemCarPriceTv,
      @NonNull TagFlowLayout itemCarTagFlow, @NonNull ImageView itemImg,
      @NonNull TextView itemTitle, @NonNull ImageView playerImg) {
    this.rootView = rootView;
    this.carGrideLl = carGrideLl;
    this.itemCarDes = itemCarDes;
    this.itemCarInfo = itemCarInfo;
    this.itemCarNiceImg = itemCarNiceImg;
    this.itemCarPriceTv = itemCarPriceTv;
    this.itemCarTagFlow = itemCarTagFlow;
    this.itemImg = itemImg;
    this.itemTitle = itemTitle;
    this.playerImg = playerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarGrideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarGrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached, so the result is the root itself and
    // carries LayoutParams for parent when one is given. Attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_car_gride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarGrideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Placed inside the labeled block yet before any lookup; a root that is not a LinearLayout
      // throws ClassCastException here, before any id is tried.
      LinearLayout carGrideLl = (LinearLayout) rootView;

      id = R.id.item_car_des;
      TextView itemCarDes = ViewBindings.findChildViewById(rootView, id);
      if (itemCarDes == null) {
        break missingId;
      }

      id = R.id.item_car_info;
      TextView itemCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCarInfo == null) {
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

      // item_img is the sixth lookup; if it is absent, id equals R.id.item_img at the break and
      // the five views already found are dropped.
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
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

      return new ItemCarGrideBinding((LinearLayout) rootView, carGrideLl, itemCarDes, itemCarInfo,
          itemCarNiceImg, itemCarPriceTv, itemCarTagFlow, itemImg, itemTitle, playerImg);
    }
    // Runs only after a break, never after the return inside the block, so id is the one whose
    // lookup gave null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
