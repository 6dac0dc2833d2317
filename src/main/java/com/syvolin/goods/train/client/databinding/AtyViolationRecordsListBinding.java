/*
 * Binds the aty_violation_records_list layout: a RelativeLayout root with an AppBarLayout, two
 * RecyclerViews, a LinearLayout, a SmartRefreshLayout, a nested RelativeLayout and four TextViews.
 * inflate builds the tree and passes it to bind. bind finds ten children by id and only then calls
 * the private constructor, so every field is set and non-null. Unlike the detail and cover-letter
 * screens, this layout has no nested binding; title_rl is an ordinary view found by id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtyViolationRecordsListBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout. The cast only happens after every
   * child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RecyclerView carNumRv;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final RecyclerView recordRv;

  @NonNull
  public final SmartRefreshLayout recordSrl;

  /**
   * This field is a plain RelativeLayout, not a BaseTitleBinding, so its children are not exposed
   * as fields.
   */
  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView totalFine;

  @NonNull
  public final TextView totalMinusPoint;

  @NonNull
  public final TextView totalViolation;

  @NonNull
  public final TextView violationDescribeTv;

  private AtyViolationRecordsListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RecyclerView carNumRv,
      @NonNull LinearLayout noData, @NonNull RecyclerView recordRv,
      @NonNull SmartRefreshLayout recordSrl, @NonNull RelativeLayout titleRl,
      @NonNull TextView totalFine, @NonNull TextView totalMinusPoint,
      @NonNull TextView totalViolation, @NonNull TextView violationDescribeTv) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.carNumRv = carNumRv;
    this.noData = noData;
    this.recordRv = recordRv;
    this.recordSrl = recordSrl;
    this.titleRl = titleRl;
    this.totalFine = totalFine;
    this.totalMinusPoint = totalMinusPoint;
    this.totalViolation = totalViolation;
    this.violationDescribeTv = violationDescribeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyViolationRecordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyViolationRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the addView below is the only
    // attach step. A null parent combined with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.aty_violation_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyViolationRecordsListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to the view that was not found.
    int id;
    missingId: {
      // Children are checked in this fixed order, and the first one that is absent ends the
      // search. Because of that order, a missing appbarLayout is reported even if later views are
      // missing too.
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.car_num_rv;
      RecyclerView carNumRv = ViewBindings.findChildViewById(rootView, id);
      if (carNumRv == null) {
        break missingId;
      }

      id = R.id.no_data;
      // no_data is required like every other child. It must exist in the layout for bind to
      // succeed, whether or not it is visible.
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.record_rv;
      RecyclerView recordRv = ViewBindings.findChildViewById(rootView, id);
      if (recordRv == null) {
        break missingId;
      }

      id = R.id.record_srl;
      SmartRefreshLayout recordSrl = ViewBindings.findChildViewById(rootView, id);
      if (recordSrl == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.totalFine;
      TextView totalFine = ViewBindings.findChildViewById(rootView, id);
      if (totalFine == null) {
        break missingId;
      }

      id = R.id.totalMinusPoint;
      TextView totalMinusPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalMinusPoint == null) {
        break missingId;
      }

      id = R.id.totalViolation;
      TextView totalViolation = ViewBindings.findChildViewById(rootView, id);
      if (totalViolation == null) {
        break missingId;
      }

      id = R.id.violation_describe_tv;
      TextView violationDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (violationDescribeTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups return non-null. A root of any other type than
      // RelativeLayout throws ClassCastException at this cast.
      return new AtyViolationRecordsListBinding((RelativeLayout) rootView, appbarLayout, carNumRv,
          noData, recordRv, recordSrl, titleRl, totalFine, totalMinusPoint, totalViolation,
          violationDescribeTv);
    }
    // If, say, record_srl is the first view missing, id still holds R.id.record_srl. The message
    // is then the prefix followed by the full resource name ending in id/record_srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
