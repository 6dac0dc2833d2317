/*
 * Binds the item_report_guide_left layout, whose root is a RelativeLayout. It exposes a nested
 * RelativeLayout, a plain View, a TextView, and itemArchivesRl, which is the root itself. inflate
 * builds the layout and hands the root to bind. bind looks up the three children, takes
 * itemArchivesRl straight from the root, and throws an exception naming the first missing id.
 * getRoot and itemArchivesRl return the same object.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemReportGuideLeftBinding implements ViewBinding {
  /**
   * The same instance as itemArchivesRl, because bind passes the cast root for both arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemArchivesCarNumRl;

  @NonNull
  public final RelativeLayout itemArchivesRl;

  @NonNull
  public final View itemArchivesView;

  @NonNull
  public final TextView itemReportTitleTv;

  private ItemReportGuideLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemArchivesCarNumRl, @NonNull RelativeLayout itemArchivesRl,
      @NonNull View itemArchivesView, @NonNull TextView itemReportTitleTv) {
    this.rootView = rootView;
    this.itemArchivesCarNumRl = itemArchivesCarNumRl;
    this.itemArchivesRl = itemArchivesRl;
    this.itemArchivesView = itemArchivesView;
    this.itemReportTitleTv = itemReportTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportGuideLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportGuideLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the return value for bind; with attachToParent true, the
    // null-checked addView below is the only attachment, and parent must not be null.
    View root = inflater.inflate(R.layout.item_report_guide_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportGuideLeftBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is itemArchivesCarNumRl, itemArchivesView, then item_report_title_tv, and the
    // first one that returns null ends the block.
    missingId: {
      id = R.id.itemArchivesCarNumRl;
      RelativeLayout itemArchivesCarNumRl = ViewBindings.findChildViewById(rootView, id);
      if (itemArchivesCarNumRl == null) {
        break missingId;
      }

      // itemArchivesRl is rootView itself, taken by a cast with no lookup or null check, so it can
      // never send control to the missing-id path.
      RelativeLayout itemArchivesRl = (RelativeLayout) rootView;

      id = R.id.itemArchivesView;
      View itemArchivesView = ViewBindings.findChildViewById(rootView, id);
      if (itemArchivesView == null) {
        break missingId;
      }

      id = R.id.item_report_title_tv;
      TextView itemReportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemReportTitleTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at the cast above with ClassCastException before
      // this line is reached.
      return new ItemReportGuideLeftBinding((RelativeLayout) rootView, itemArchivesCarNumRl,
          itemArchivesRl, itemArchivesView, itemReportTitleTv);
    }
    // Example: if only itemArchivesView is missing, id equals R.id.itemArchivesView here, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
