/*
 * Turns the report guide layout into typed view fields. Either inflate method builds the view tree
 * from the layout resource and passes its root to bind. bind looks up the title include, the two
 * lists, the submit button and the tip text in a fixed order, then stores them in final fields. It
 * stops at the first view it cannot find and reports that view by resource name.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyReportGuideBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root it is given to LinearLayout, so a root of
   * any other type fails with a ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title, not a raw view. It is built by BaseTitleBinding.bind
   * from the included layout's root.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final RecyclerView reportRightRv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView tipTv;

  private AtyReportGuideBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull RecyclerView leftRv, @NonNull RecyclerView reportRightRv,
      @NonNull Button submitBtn, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.leftRv = leftRv;
    this.reportRightRv = reportRightRv;
    this.submitBtn = submitBtn;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyReportGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyReportGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so parent only supplies layout params. Attaching happens just
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.aty_report_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyReportGuideBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Example: if left_rv is absent, id still holds R.id.left_rv when the break lands, so the
    // message ends with that name in package:id/left_rv form. report_right_rv and the views after
    // it are never looked up.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.report_right_rv;
      RecyclerView reportRightRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRightRv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new AtyReportGuideBinding((LinearLayout) rootView, binding_baseTitle, leftRv,
          reportRightRv, submitBtn, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a fully populated binding or throws this; it never returns null or a
    // partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
