/*
 * Binds the fgt_report_detal layout by collecting two TextViews, two RecyclerViews and a
 * LinearLayout found under its LinearLayout root. inflate produces the tree and always routes
 * through bind, so the same ID checks apply whether the tree was inflated here or elsewhere. Each
 * field is final and non-null once construction succeeds.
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

public final class FgtReportDetalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimerClauseTv;

  @NonNull
  public final TextView disclaimerTv;

  @NonNull
  public final RecyclerView driveRV;

  @NonNull
  public final LinearLayout fxLl;

  @NonNull
  public final RecyclerView fxTitleRV;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private FgtReportDetalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimerClauseTv, @NonNull TextView disclaimerTv,
      @NonNull RecyclerView driveRV, @NonNull LinearLayout fxLl, @NonNull RecyclerView fxTitleRV) {
    this.rootView = rootView;
    this.disclaimerClauseTv = disclaimerClauseTv;
    this.disclaimerTv = disclaimerTv;
    this.driveRV = driveRV;
    this.fxLl = fxLl;
    this.fxTitleRV = fxTitleRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtReportDetalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtReportDetalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fgt_report_detal, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtReportDetalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Five lookups run in order, and a null result breaks out with id left on that view's ID. For
    // example, a missing fxLl stops the run before fxTitleRV is checked.
    missingId: {
      id = R.id.disclaimerClauseTv;
      TextView disclaimerClauseTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerClauseTv == null) {
        break missingId;
      }

      id = R.id.disclaimerTv;
      TextView disclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTv == null) {
        break missingId;
      }

      id = R.id.driveRV;
      RecyclerView driveRV = ViewBindings.findChildViewById(rootView, id);
      if (driveRV == null) {
        break missingId;
      }

      id = R.id.fxLl;
      LinearLayout fxLl = ViewBindings.findChildViewById(rootView, id);
      if (fxLl == null) {
        break missingId;
      }

      id = R.id.fxTitleRV;
      RecyclerView fxTitleRV = ViewBindings.findChildViewById(rootView, id);
      if (fxTitleRV == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new FgtReportDetalBinding((LinearLayout) rootView, disclaimerClauseTv, disclaimerTv,
          driveRV, fxLl, fxTitleRV);
    }
    // The thrown message carries the resource name of the missing ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
