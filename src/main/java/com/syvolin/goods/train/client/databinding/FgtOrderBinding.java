/*
 * Binds the fgt_order layout, whose LinearLayout root has under it the order_ll container, an
 * order list of the RecyclerViewAtViewPager2 type and a SmartRefreshLayout. Inflating delegates to
 * bind, which checks the three views in that order and builds the binding only when all are found.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.widget.RecyclerViewAtViewPager2;

public final class FgtOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final RecyclerViewAtViewPager2 orderRv;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private FgtOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderLl,
      @NonNull RecyclerViewAtViewPager2 orderRv, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.orderLl = orderLl;
    this.orderRv = orderRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-based layout params are applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fgt_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order, and when several views are absent only the first one checked is
    // reported. For example, if order_rv and swipeRefresh are both missing, the error names
    // order_rv.
    missingId: {
      id = R.id.order_ll;
      LinearLayout orderLl = ViewBindings.findChildViewById(rootView, id);
      if (orderLl == null) {
        break missingId;
      }

      id = R.id.order_rv;
      RecyclerViewAtViewPager2 orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FgtOrderBinding((LinearLayout) rootView, orderLl, orderRv, swipeRefresh);
    }
    // Reached only through a break. id is the ID that failed, converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
