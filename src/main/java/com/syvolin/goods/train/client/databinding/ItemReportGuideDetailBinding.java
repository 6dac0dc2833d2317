/*
 * Binds the item_report_guide_detail layout, a LinearLayout root with two TextViews that are
 * exposed as public final fields. inflate creates the views and passes the root to bind. bind
 * finds both TextViews below that root and throws when either is absent, naming the id that was
 * missing.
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

public final class ItemReportGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemGuideDetailContent;

  @NonNull
  public final TextView itemGuideDetailTitle;

  private ItemReportGuideDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemGuideDetailContent, @NonNull TextView itemGuideDetailTitle) {
    this.rootView = rootView;
    this.itemGuideDetailContent = itemGuideDetailContent;
    this.itemGuideDetailTitle = itemGuideDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment by delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps root pointing at the item
    // itself, not the parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportGuideDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Content is looked up before title, so if both are missing, only
      // R.id.item_guide_detail_content appears in the error.
      id = R.id.item_guide_detail_content;
      // Only descendants of rootView are searched, so an id placed on the root itself would not
      // match.
      TextView itemGuideDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideDetailContent == null) {
        break missingId;
      }

      id = R.id.item_guide_detail_title;
      TextView itemGuideDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideDetailTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ItemReportGuideDetailBinding((LinearLayout) rootView, itemGuideDetailContent,
          itemGuideDetailTitle);
    }
    // id still holds the value from the failed step because each step sets it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
