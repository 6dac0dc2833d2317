/*
 * Binds the aty_no_report layout to a button, a text view and a nested binding for an included
 * title bar. The title part is looked up as a plain View and then wrapped by
 * BaseTitleBinding.bind, and that happens before report_content_tv is looked up. getRoot returns
 * the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyNoReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backHome;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final TextView reportContentTv;

  private AtyNoReportBinding(@NonNull LinearLayout rootView, @NonNull Button backHome,
      @NonNull BaseTitleBinding baseTitle, @NonNull TextView reportContentTv) {
    this.rootView = rootView;
    this.backHome = backHome;
    this.baseTitle = baseTitle;
    this.reportContentTv = reportContentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyNoReportBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyNoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind gets the layout root rather than the parent;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.aty_no_report, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyNoReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.back_home;
      Button backHome = ViewBindings.findChildViewById(rootView, id);
      if (backHome == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Kept as a plain View because it is handed straight to BaseTitleBinding.bind instead of
      // being stored.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Any exception from BaseTitleBinding.bind propagates out of this method before
      // report_content_tv is checked.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.report_content_tv;
      TextView reportContentTv = ViewBindings.findChildViewById(rootView, id);
      if (reportContentTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed in is not a LinearLayout.
      return new AtyNoReportBinding((LinearLayout) rootView, backHome, binding_baseTitle,
          reportContentTv);
    }
    // Converts the failing ID into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
