/*
 * Inflates or wraps the activity_report_detail layout and holds typed references to nine views
 * beneath its LinearLayout root. These are a back image, five text views, a nested linear layout,
 * a ViewPager2 and a TabLayout. inflate creates the tree and delegates to bind. bind looks up each
 * id in a fixed order and throws a NullPointerException naming the first one that is absent, so
 * the object is built only when all nine are found. The pager and tab are exposed side by side as
 * fields, and this class does not link them.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvolin.goods.train.client.R;

public final class ActivityReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final TextView natrnk;

  @NonNull
  public final TextView prornk;

  @NonNull
  public final LinearLayout quanShengLl;

  @NonNull
  public final TextView queryDate;

  @NonNull
  public final ViewPager2 reportDetailPager;

  @NonNull
  public final TabLayout reportDetailTab;

  /**
   * Private, so instances come only through bind, after every view has been found.
   */
  private ActivityReportDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView carNumber, @NonNull TextView levelTv, @NonNull TextView natrnk,
      @NonNull TextView prornk, @NonNull LinearLayout quanShengLl, @NonNull TextView queryDate,
      @NonNull ViewPager2 reportDetailPager, @NonNull TabLayout reportDetailTab) {
    this.rootView = rootView;
    this.back = back;
    this.carNumber = carNumber;
    this.levelTv = levelTv;
    this.natrnk = natrnk;
    this.prornk = prornk;
    this.quanShengLl = quanShengLl;
    this.queryDate = queryDate;
    this.reportDetailPager = reportDetailPager;
    this.reportDetailTab = reportDetailTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    // parent may be null only when this is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order; if several views are absent, only the first one here is
      // reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.levelTv;
      TextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.natrnk;
      TextView natrnk = ViewBindings.findChildViewById(rootView, id);
      if (natrnk == null) {
        break missingId;
      }

      id = R.id.prornk;
      TextView prornk = ViewBindings.findChildViewById(rootView, id);
      if (prornk == null) {
        break missingId;
      }

      id = R.id.quanShengLl;
      LinearLayout quanShengLl = ViewBindings.findChildViewById(rootView, id);
      if (quanShengLl == null) {
        break missingId;
      }

      id = R.id.queryDate;
      TextView queryDate = ViewBindings.findChildViewById(rootView, id);
      if (queryDate == null) {
        break missingId;
      }

      // The underscore id report_detail_pager fills the camel-case field reportDetailPager. The
      // field name plays no part in which id is searched.
      id = R.id.report_detail_pager;
      ViewPager2 reportDetailPager = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailPager == null) {
        break missingId;
      }

      id = R.id.report_detail_tab;
      TabLayout reportDetailTab = ViewBindings.findChildViewById(rootView, id);
      if (reportDetailTab == null) {
        break missingId;
      }

      return new ActivityReportDetailBinding((LinearLayout) rootView, back, carNumber, levelTv,
          natrnk, prornk, quanShengLl, queryDate, reportDetailPager, reportDetailTab);
    }
    // Reachable only through a break, and every break follows an assignment to id, so id is
    // definitely set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
