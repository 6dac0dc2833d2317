/*
 * Holds typed references to the views of the fgt_car_service layout. An inflate call builds the
 * view tree and hands it to bind, which looks up ten required child views by ID and passes them,
 * with the root, to the private constructor. All references are final and set once, so a binding
 * describes one inflated tree for its whole life. Callers place the tree with getRoot and reach
 * single views through the public fields.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class FgtCarServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout carServiceRl;

  @NonNull
  public final RecyclerView carServiceRv;

  @NonNull
  public final RecyclerView carServiceScreenTagRv;

  @NonNull
  public final SmartRefreshLayout carServiceSrl;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolBarTestCtl;

  @NonNull
  public final AppBarLayout idAppbarlayout;

  @NonNull
  public final CoordinatorLayout scrollview;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final TextView searchTv;

  /**
   * Private so that instances come only from bind, after every argument has been checked as
   * non-null.
   */
  private FgtCarServiceBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout carServiceRl,
      @NonNull RecyclerView carServiceRv, @NonNull RecyclerView carServiceScreenTagRv,
      @NonNull SmartRefreshLayout carServiceSrl,
      @NonNull CollapsingToolbarLayout collapsingToolBarTestCtl,
      @NonNull AppBarLayout idAppbarlayout, @NonNull CoordinatorLayout scrollview,
      @NonNull ImageView searchClose, @NonNull ImageView searchImg, @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.carServiceRl = carServiceRl;
    this.carServiceRv = carServiceRv;
    this.carServiceScreenTagRv = carServiceScreenTagRv;
    this.carServiceSrl = carServiceSrl;
    this.collapsingToolBarTestCtl = collapsingToolBarTestCtl;
    this.idAppbarlayout = idAppbarlayout;
    this.scrollview = scrollview;
    this.searchClose = searchClose;
    this.searchImg = searchImg;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-based layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtCarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fgt_car_service, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtCarServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID being looked up. Reaching the return means all ten views were found. For example, if
    // car_service_rv is absent the break happens there, later lookups are skipped, and the
    // exception names that ID.
    missingId: {
      id = R.id.car_service_rl;
      RelativeLayout carServiceRl = ViewBindings.findChildViewById(rootView, id);
      if (carServiceRl == null) {
        break missingId;
      }

      id = R.id.car_service_rv;
      RecyclerView carServiceRv = ViewBindings.findChildViewById(rootView, id);
      if (carServiceRv == null) {
        break missingId;
      }

      id = R.id.car_service_screen_tag_rv;
      RecyclerView carServiceScreenTagRv = ViewBindings.findChildViewById(rootView, id);
      if (carServiceScreenTagRv == null) {
        break missingId;
      }

      id = R.id.car_service_srl;
      SmartRefreshLayout carServiceSrl = ViewBindings.findChildViewById(rootView, id);
      if (carServiceSrl == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_bar_test_ctl;
      CollapsingToolbarLayout collapsingToolBarTestCtl = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolBarTestCtl == null) {
        break missingId;
      }

      id = R.id.id_appbarlayout;
      AppBarLayout idAppbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (idAppbarlayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      CoordinatorLayout scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = ViewBindings.findChildViewById(rootView, id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FgtCarServiceBinding((LinearLayout) rootView, carServiceRl, carServiceRv,
          carServiceScreenTagRv, carServiceSrl, collapsingToolBarTestCtl, idAppbarlayout, scrollview,
          searchClose, searchImg, searchTv);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
