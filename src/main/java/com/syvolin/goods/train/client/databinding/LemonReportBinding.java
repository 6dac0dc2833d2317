/*
 * Wraps the lemon_report layout, a LinearLayout root containing one WebView with ID
 * wv_lemon_report. The inflate overloads build the tree and rely on bind. Bind finds that WebView
 * and returns the binding, or throws a NullPointerException naming the ID when it is missing.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class LemonReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvLemonReport;

  private LemonReportBinding(@NonNull LinearLayout rootView, @NonNull WebView wvLemonReport) {
    this.rootView = rootView;
    this.wvLemonReport = wvLemonReport;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LemonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LemonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching is done only by the addView
    // below when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.lemon_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LemonReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wv_lemon_report;
      WebView wvLemonReport = ViewBindings.findChildViewById(rootView, id);
      if (wvLemonReport == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LemonReportBinding((LinearLayout) rootView, wvLemonReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
