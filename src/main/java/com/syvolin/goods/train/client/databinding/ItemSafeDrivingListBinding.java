/*
 * Holds references to the eight child views of the item_safe_driving_list layout, whose root is a
 * LinearLayout: TextViews, an ImageView and two RelativeLayouts. inflate builds the layout and
 * passes its root to bind. bind looks up each child in a fixed order and calls the private
 * constructor only when all of them are found, so no field of a returned binding is null.
 * carNumber and violationDate use the same R.id constants as ItemRecordBinding, so those ids are
 * present in both layouts.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemSafeDrivingListBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind obtains it by casting the incoming view, which fails with
   * ClassCastException for a non-LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView itemSafeContentTv;

  @NonNull
  public final ImageView itemSafeNewsReadImg;

  @NonNull
  public final RelativeLayout itemSafeRl;

  @NonNull
  public final TextView itemSafeTipTv;

  @NonNull
  public final TextView itemSafeTitleTv;

  @NonNull
  public final RelativeLayout itemSafeTopRl;

  @NonNull
  public final TextView violationDate;

  /**
   * Private: bind is its only caller, and it passes each view only after a non-null check.
   */
  private ItemSafeDrivingListBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumber,
      @NonNull TextView itemSafeContentTv, @NonNull ImageView itemSafeNewsReadImg,
      @NonNull RelativeLayout itemSafeRl, @NonNull TextView itemSafeTipTv,
      @NonNull TextView itemSafeTitleTv, @NonNull RelativeLayout itemSafeTopRl,
      @NonNull TextView violationDate) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.itemSafeContentTv = itemSafeContentTv;
    this.itemSafeNewsReadImg = itemSafeNewsReadImg;
    this.itemSafeRl = itemSafeRl;
    this.itemSafeTipTv = itemSafeTipTv;
    this.itemSafeTitleTv = itemSafeTitleTv;
    this.itemSafeTopRl = itemSafeTopRl;
    this.violationDate = violationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeDrivingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container provides LayoutParams for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeDrivingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root itself, which bind requires; parent is used
    // only to build LayoutParams, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_safe_driving_list, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeDrivingListBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Each null lookup breaks out to the throw below; the return inside is reached only when all
    // eight views are present.
    missingId: {
      // Lookups stop at the first miss. For example, if item_safe_tip_tv is absent, the block
      // breaks with id = R.id.item_safe_tip_tv, and item_safe_title_tv, item_safe_top_rl and
      // violationDate are not searched.
      id = R.id.carNumber;
      // Searches the descendants of rootView, not the root view itself.
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.item_safe_content_tv;
      TextView itemSafeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeContentTv == null) {
        break missingId;
      }

      id = R.id.item_safe_news_read_img;
      ImageView itemSafeNewsReadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeNewsReadImg == null) {
        break missingId;
      }

      id = R.id.item_safe_rl;
      RelativeLayout itemSafeRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeRl == null) {
        break missingId;
      }

      id = R.id.item_safe_tip_tv;
      TextView itemSafeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeTipTv == null) {
        break missingId;
      }

      id = R.id.item_safe_title_tv;
      TextView itemSafeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeTitleTv == null) {
        break missingId;
      }

      id = R.id.item_safe_top_rl;
      RelativeLayout itemSafeTopRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeTopRl == null) {
        break missingId;
      }

      id = R.id.violationDate;
      TextView violationDate = ViewBindings.findChildViewById(rootView, id);
      if (violationDate == null) {
        break missingId;
      }

      return new ItemSafeDrivingListBinding((LinearLayout) rootView, carNumber, itemSafeContentTv,
          itemSafeNewsReadImg, itemSafeRl, itemSafeTipTv, itemSafeTitleTv, itemSafeTopRl,
          violationDate);
    }
    // The numeric id becomes a package:type/entry name, so a missing violationDate gives a message
    // ending in ":id/violationDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
