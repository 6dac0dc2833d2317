/*
 * Keeps typed references to the item_safe_report_list layout: a time text view, a type image and a
 * type text view, all found under a RelativeLayout root, plus that root exposed once more as
 * reportListRl. inflate builds the layout and hands it to bind, which looks the children up by id
 * and builds the binding, or throws naming the first id it could not find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemSafeReportListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSafeReportTimeTv;

  @NonNull
  public final ImageView itemSafeReportTypeImg;

  @NonNull
  public final TextView itemSafeReportTypeTv;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final RelativeLayout reportListRl;

  private ItemSafeReportListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSafeReportTimeTv, @NonNull ImageView itemSafeReportTypeImg,
      @NonNull TextView itemSafeReportTypeTv, @NonNull RelativeLayout reportListRl) {
    this.rootView = rootView;
    this.itemSafeReportTimeTv = itemSafeReportTimeTv;
    this.itemSafeReportTypeImg = itemSafeReportTypeImg;
    this.itemSafeReportTypeTv = itemSafeReportTypeTv;
    this.reportListRl = reportListRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters; attaching is done
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_safe_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order time, image, type text. A missing image is reported as
      // item_safe_report_type_img even if the type text is missing too, because the break happens
      // before id moves on.
      id = R.id.item_safe_report_time_tv;
      TextView itemSafeReportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeReportTimeTv == null) {
        break missingId;
      }

      id = R.id.item_safe_report_type_img;
      ImageView itemSafeReportTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeReportTypeImg == null) {
        break missingId;
      }

      id = R.id.item_safe_report_type_tv;
      TextView itemSafeReportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeReportTypeTv == null) {
        break missingId;
      }

      // reportListRl is the root cast again rather than a lookup, so it skips the null check and
      // can never be the missing id.
      RelativeLayout reportListRl = (RelativeLayout) rootView;

      return new ItemSafeReportListBinding((RelativeLayout) rootView, itemSafeReportTimeTv,
          itemSafeReportTypeImg, itemSafeReportTypeTv, reportListRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
