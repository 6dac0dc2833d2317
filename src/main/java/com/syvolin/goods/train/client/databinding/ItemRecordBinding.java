/*
 * Holds direct references to the eleven child views of the item_record layout, whose root is a
 * LinearLayout, so callers can reach each view without looking it up again. Callers get an
 * instance in one of two ways: from inflate, which builds the layout and passes its root to bind,
 * or from bind on a view that is already inflated. Only bind calls the constructor, and it does so
 * after checking every lookup, so a returned binding never holds a null field. If the layout lacks
 * any of the ids, bind throws instead of returning a partial binding.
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

public final class ItemRecordBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the incoming view to LinearLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView itemRecordContentTv;

  @NonNull
  public final TextView itemRecordLeftTv;

  @NonNull
  public final ImageView itemRecordNewsReadImg;

  @NonNull
  public final TextView itemRecordRightTv;

  @NonNull
  public final RelativeLayout itemRecordRl;

  @NonNull
  public final TextView itemRecordTitleTv;

  @NonNull
  public final RelativeLayout itemRecordTopRl;

  @NonNull
  public final View line2;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final TextView violationDate;

  /**
   * Private: bind is the only caller, and it passes each argument only after finding it non-null.
   */
  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumber,
      @NonNull TextView itemRecordContentTv, @NonNull TextView itemRecordLeftTv,
      @NonNull ImageView itemRecordNewsReadImg, @NonNull TextView itemRecordRightTv,
      @NonNull RelativeLayout itemRecordRl, @NonNull TextView itemRecordTitleTv,
      @NonNull RelativeLayout itemRecordTopRl, @NonNull View line2, @NonNull ImageView logoImg,
      @NonNull TextView violationDate) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.itemRecordContentTv = itemRecordContentTv;
    this.itemRecordLeftTv = itemRecordLeftTv;
    this.itemRecordNewsReadImg = itemRecordNewsReadImg;
    this.itemRecordRightTv = itemRecordRightTv;
    this.itemRecordRl = itemRecordRl;
    this.itemRecordTitleTv = itemRecordTitleTv;
    this.itemRecordTopRl = itemRecordTopRl;
    this.line2 = line2;
    this.logoImg = logoImg;
    this.violationDate = violationDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build
    // LayoutParams against; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root, which bind needs, while
    // parent still supplies LayoutParams; attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the return is
    // reached only when all eleven views exist.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if carNumber
      // exists but item_record_content_tv does not, the block breaks with id =
      // R.id.item_record_content_tv, and the later views are never searched.
      id = R.id.carNumber;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.item_record_content_tv;
      TextView itemRecordContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentTv == null) {
        break missingId;
      }

      id = R.id.item_record_left_tv;
      TextView itemRecordLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordLeftTv == null) {
        break missingId;
      }

      id = R.id.item_record_news_read_img;
      ImageView itemRecordNewsReadImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordNewsReadImg == null) {
        break missingId;
      }

      id = R.id.item_record_right_tv;
      TextView itemRecordRightTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRightTv == null) {
        break missingId;
      }

      id = R.id.item_record_rl;
      RelativeLayout itemRecordRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordRl == null) {
        break missingId;
      }

      id = R.id.item_record_title_tv;
      TextView itemRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordTitleTv == null) {
        break missingId;
      }

      id = R.id.item_record_top_rl;
      RelativeLayout itemRecordTopRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordTopRl == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.violationDate;
      TextView violationDate = ViewBindings.findChildViewById(rootView, id);
      if (violationDate == null) {
        break missingId;
      }

      return new ItemRecordBinding((LinearLayout) rootView, carNumber, itemRecordContentTv,
          itemRecordLeftTv, itemRecordNewsReadImg, itemRecordRightTv, itemRecordRl,
          itemRecordTitleTv, itemRecordTopRl, line2, logoImg, violationDate);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing line2
    // gives a message ending in ":id/line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
