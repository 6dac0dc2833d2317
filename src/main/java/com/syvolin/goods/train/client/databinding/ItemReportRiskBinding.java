/*
 * Binds the item_report_risk layout, a LinearLayout root with two TextViews, riskDian and
 * rulesTitle, as public final fields. inflate produces the views and passes the root to bind. bind
 * looks for riskDian and then rulesTitle below the root, and throws on the first one it cannot
 * find.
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

public final class ItemReportRiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView riskDian;

  @NonNull
  public final TextView rulesTitle;

  private ItemReportRiskBinding(@NonNull LinearLayout rootView, @NonNull TextView riskDian,
      @NonNull TextView rulesTitle) {
    this.rootView = rootView;
    this.riskDian = riskDian;
    this.rulesTitle = rulesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportRiskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated detached so the value passed to bind is the item itself; attaching is done
    // by hand below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_report_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportRiskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // riskDian is checked first, so when both ids are absent the error names R.id.riskDian.
      id = R.id.riskDian;
      TextView riskDian = ViewBindings.findChildViewById(rootView, id);
      if (riskDian == null) {
        break missingId;
      }

      id = R.id.rulesTitle;
      TextView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemReportRiskBinding((LinearLayout) rootView, riskDian, rulesTitle);
    }
    // id keeps the value set by the failed step and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
