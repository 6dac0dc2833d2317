/*
 * Binds item_home_circle, a LinearLayout root with an ImageView and a TextView, and also exposes
 * the root as itemHomeCircleLl. Both inflate overloads end in bind, which checks home_circle_img
 * and then home_circle_tv. The first absent view is reported in a NullPointerException. Once both
 * are found, the root is cast and the binding is built, so every field refers to a view inside one
 * inflated tree.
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

public final class ItemHomeCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeCircleImg;

  @NonNull
  public final TextView homeCircleTv;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemHomeCircleLl;

  /**
   * Private, so only bind creates instances, after both lookups succeed.
   */
  private ItemHomeCircleBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeCircleImg,
      @NonNull TextView homeCircleTv, @NonNull LinearLayout itemHomeCircleLl) {
    this.rootView = rootView;
    this.homeCircleImg = homeCircleImg;
    this.homeCircleTv = homeCircleTv;
    this.itemHomeCircleLl = itemHomeCircleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports home_circle_img.
      id = R.id.home_circle_img;
      ImageView homeCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCircleImg == null) {
        break missingId;
      }

      id = R.id.home_circle_tv;
      TextView homeCircleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeCircleTv == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is done, and a non-LinearLayout root fails here
      // with ClassCastException.
      LinearLayout itemHomeCircleLl = (LinearLayout) rootView;

      return new ItemHomeCircleBinding((LinearLayout) rootView, homeCircleImg, homeCircleTv,
          itemHomeCircleLl);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
