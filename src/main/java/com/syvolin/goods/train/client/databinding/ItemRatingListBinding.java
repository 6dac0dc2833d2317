/*
 * Binds the item_rating_list layout to eleven typed child views under a LinearLayout root. inflate
 * builds the tree and always passes it to bind, which looks up every child by id in a fixed order.
 * The first missing child ends the search and raises a NullPointerException naming it, and only a
 * full set reaches the private constructor, so no public field is ever null.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemRatingListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout only after all lookups succeed,
   * so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout callPhoneLl;

  @NonNull
  public final TextView callPhoneTv;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView lookInfoTv;

  @NonNull
  public final TextView natrnk;

  @NonNull
  public final LinearLayout natrnkLl;

  @NonNull
  public final TextView prornk;

  /**
   * ratingLL and ratingLevelLl are both nested LinearLayouts found by id, so neither is the root
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final LinearLayout ratingLevelLl;

  /**
   * The time id is also used by item_message. Ids are shared across layouts, and the lookup finds
   * only the view inside this tree.
   */
  @NonNull
  public final TextView time;

  private ItemRatingListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout callPhoneLl,
      @NonNull TextView callPhoneTv,
      @NonNull TextView carNumber,
      @NonNull TextView levelTv,
      @NonNull TextView lookInfoTv,
      @NonNull TextView natrnk,
      @NonNull LinearLayout natrnkLl,
      @NonNull TextView prornk,
      @NonNull LinearLayout ratingLL,
      @NonNull LinearLayout ratingLevelLl,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.callPhoneLl = callPhoneLl;
    this.callPhoneTv = callPhoneTv;
    this.carNumber = carNumber;
    this.levelTv = levelTv;
    this.lookInfoTv = lookInfoTv;
    this.natrnk = natrnk;
    this.natrnkLl = natrnkLl;
    this.prornk = prornk;
    this.ratingLL = ratingLL;
    this.ratingLevelLl = ratingLevelLl;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; when attachToParent is true, the root is
    // added by hand and the parent must not be null.
    View root = inflater.inflate(R.layout.item_rating_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingListBinding bind(@NonNull View rootView) {
    int id;
    // Order decides only which id the message names. If both natrnk and time were absent, the
    // break at natrnk leaves id there, so the exception names natrnk and time is never searched.
    missingId: {
      id = R.id.call_phone_ll;
      LinearLayout callPhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneLl == null) {
        break missingId;
      }

      id = R.id.call_phone_tv;
      TextView callPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneTv == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.look_info_tv;
      TextView lookInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (lookInfoTv == null) {
        break missingId;
      }

      id = R.id.natrnk;
      TextView natrnk = ViewBindings.findChildViewById(rootView, id);
      if (natrnk == null) {
        break missingId;
      }

      id = R.id.natrnkLl;
      LinearLayout natrnkLl = ViewBindings.findChildViewById(rootView, id);
      if (natrnkLl == null) {
        break missingId;
      }

      id = R.id.prornk;
      TextView prornk = ViewBindings.findChildViewById(rootView, id);
      if (prornk == null) {
        break missingId;
      }

      id = R.id.ratingLL;
      LinearLayout ratingLL = ViewBindings.findChildViewById(rootView, id);
      if (ratingLL == null) {
        break missingId;
      }

      id = R.id.rating_level_ll;
      LinearLayout ratingLevelLl = ViewBindings.findChildViewById(rootView, id);
      if (ratingLevelLl == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemRatingListBinding((LinearLayout) rootView, callPhoneLl, callPhoneTv, carNumber,
          levelTv, lookInfoTv, natrnk, natrnkLl, prornk, ratingLL, ratingLevelLl, time);
    }
    // Reached only through a break, when id holds the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
