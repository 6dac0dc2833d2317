/*
 * Turns the report list layout into typed view fields: a title include, an empty-state container,
 * the list and the pull-to-refresh layout from the SmartRefreshLayout library that wraps it.
 * inflate builds the tree and passes its root to bind. bind resolves the four ids in order, throws
 * on the first one absent, and returns a binding whose fields all point into that one tree.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtyReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  /**
   * The no_data view is typed as a LinearLayout. Looking it up with a different class would throw
   * a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView reportListRv;

  @NonNull
  public final SmartRefreshLayout reportListSrl;

  private AtyReportListBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull LinearLayout noData, @NonNull RecyclerView reportListRv,
      @NonNull SmartRefreshLayout reportListSrl) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.noData = noData;
    this.reportListRv = reportListRv;
    this.reportListSrl = reportListSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only contributes layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.aty_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyReportListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.report_list_rv;
      RecyclerView reportListRv = ViewBindings.findChildViewById(rootView, id);
      if (reportListRv == null) {
        break missingId;
      }

      // Example: with report_list_rv present and report_list_srl absent, id ends as
      // R.id.report_list_srl and the message names that entry. Because checks run in order, only
      // the first missing view is ever reported.
      id = R.id.report_list_srl;
      SmartRefreshLayout reportListSrl = ViewBindings.findChildViewById(rootView, id);
      if (reportListSrl == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order. The root must be a LinearLayout
      // or the cast throws.
      return new AtyReportListBinding((LinearLayout) rootView, binding_baseTitle, noData,
          reportListRv, reportListSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
