/*
 * Turns the safety report layout into typed view fields: four text views and one list, with no
 * title include. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves the five ids in declaration order and throws, naming the view, at the first one
 * absent. Otherwise it wraps the views with the root cast to LinearLayout.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtySafeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view reference set once in the constructor; the binding never changes which view it points
   * to. The text shown is left to the caller.
   */
  @NonNull
  public final TextView reportTimeTv;

  @NonNull
  public final TextView reportTypeNumTitle;

  @NonNull
  public final TextView reportTypeTv;

  @NonNull
  public final RecyclerView safeReportRv;

  @NonNull
  public final TextView safeReportTitleTv;

  /**
   * Four of the parameters are TextViews, so a swapped argument in bind would still compile. The
   * call below must keep this order.
   */
  private AtySafeReportBinding(@NonNull LinearLayout rootView, @NonNull TextView reportTimeTv,
      @NonNull TextView reportTypeNumTitle, @NonNull TextView reportTypeTv,
      @NonNull RecyclerView safeReportRv, @NonNull TextView safeReportTitleTv) {
    this.rootView = rootView;
    this.reportTimeTv = reportTimeTv;
    this.reportTypeNumTitle = reportTypeNumTitle;
    this.reportTypeTv = reportTypeTv;
    this.safeReportRv = safeReportRv;
    this.safeReportTitleTv = safeReportTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySafeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySafeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.aty_safe_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySafeReportBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Example: if report_type_tv is missing, the first two lookups succeed, id holds
    // R.id.report_type_tv when the block exits, and safe_report_rv and safe_report_title_tv are
    // never checked.
    missingId: {
      id = R.id.report_time_tv;
      TextView reportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTimeTv == null) {
        break missingId;
      }

      id = R.id.report_type_num_title;
      TextView reportTypeNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeNumTitle == null) {
        break missingId;
      }

      id = R.id.report_type_tv;
      TextView reportTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTypeTv == null) {
        break missingId;
      }

      id = R.id.safe_report_rv;
      RecyclerView safeReportRv = ViewBindings.findChildViewById(rootView, id);
      if (safeReportRv == null) {
        break missingId;
      }

      id = R.id.safe_report_title_tv;
      TextView safeReportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (safeReportTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type throws a ClassCastException
      // here, after all five lookups have passed.
      return new AtySafeReportBinding((LinearLayout) rootView, reportTimeTv, reportTypeNumTitle,
          reportTypeTv, safeReportRv, safeReportTitleTv);
    }
    // getResourceName turns the failing id into its package:type/entry string. This is why id is
    // updated before each lookup rather than after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
