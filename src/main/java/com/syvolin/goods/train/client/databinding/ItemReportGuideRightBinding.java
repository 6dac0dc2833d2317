/*
 * Binds the item_report_guide_right layout, a LinearLayout root with a RelativeLayout, an
 * ImageView and a TextView that callers reach through public final fields. inflate creates the
 * view tree and delegates to bind. bind checks the three children in order and builds the binding
 * only if all of them are present; otherwise it throws with the name of the first missing id.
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

public final class ItemReportGuideRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemReportGuideRightRl;

  @NonNull
  public final ImageView itemReportRightSelect;

  @NonNull
  public final TextView itemReportRightTitle;

  private ItemReportGuideRightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemReportGuideRightRl, @NonNull ImageView itemReportRightSelect,
      @NonNull TextView itemReportRightTitle) {
    this.rootView = rootView;
    this.itemReportGuideRightRl = itemReportGuideRightRl;
    this.itemReportRightSelect = itemReportRightSelect;
    this.itemReportRightTitle = itemReportRightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportGuideRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent to supply LayoutParams, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportGuideRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached means this call returns the item root, not parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_report_guide_right, parent, false);
    // Attaching needs a non-null parent; a null one makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportGuideRightBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early by the first null lookup; only full success reaches the
    // return inside it.
    missingId: {
      // Each id is stored before its lookup so the error path can report it. For example, a
      // missing item_report_right_select leaves id = R.id.item_report_right_select.
      id = R.id.item_report_guide_right_rl;
      RelativeLayout itemReportGuideRightRl = ViewBindings.findChildViewById(rootView, id);
      if (itemReportGuideRightRl == null) {
        break missingId;
      }

      id = R.id.item_report_right_select;
      ImageView itemReportRightSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemReportRightSelect == null) {
        break missingId;
      }

      id = R.id.item_report_right_title;
      TextView itemReportRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReportRightTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other type throws ClassCastException.
      return new ItemReportGuideRightBinding((LinearLayout) rootView, itemReportGuideRightRl,
          itemReportRightSelect, itemReportRightTitle);
    }
    // Converts the stored id to its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
