/*
 * Wraps the item_viocation_car_number layout, a LinearLayout root with an ImageView and a
 * TextView. Inflating goes through inflate and then bind, which finds both children by ID, image
 * first and then text, and stops at the first one that is absent.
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

public final class ItemViocationCarNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemCarNumberSelectImg;

  @NonNull
  public final TextView itemCarNumberTv;

  private ItemViocationCarNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemCarNumberSelectImg, @NonNull TextView itemCarNumberTv) {
    this.rootView = rootView;
    this.itemCarNumberSelectImg = itemCarNumberSelectImg;
    this.itemCarNumberTv = itemCarNumberTv;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViocationCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViocationCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; the parent still shapes the root's layout params,
    // and a true flag needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_viocation_car_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViocationCarNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_car_number_select_img;
      // findChildViewById searches below the root rather than the root itself, so the ID must
      // belong to a descendant.
      ImageView itemCarNumberSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCarNumberSelectImg == null) {
        break missingId;
      }

      id = R.id.item_car_number_tv;
      TextView itemCarNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarNumberTv == null) {
        break missingId;
      }

      return new ItemViocationCarNumberBinding((LinearLayout) rootView, itemCarNumberSelectImg,
          itemCarNumberTv);
    }
    // Reached only by a break above; id then holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
