/*
 * Binds the mall order fragment layout: a LinearLayout root holding a RelativeLayout, a
 * pull-to-refresh container from the SmartRefreshLayout library and a RecyclerView. inflate
 * creates the layout and hands it to bind, which finds the three children by id and throws, naming
 * the first one missing.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.mall.R;

public final class FgtMallOrderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; unlike the three child fields it is private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout orderRl;

  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final SmartRefreshLayout orderSrl;

  private FgtMallOrderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout orderRl,
      @NonNull RecyclerView orderRv, @NonNull SmartRefreshLayout orderSrl) {
    this.rootView = rootView;
    this.orderRl = orderRl;
    this.orderRv = orderRv;
    this.orderSrl = orderSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtMallOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtMallOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fgt_mall_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtMallOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go order_rl, order_rv, order_srl, and id is set before each. If order_rv and
    // order_srl were both absent, the message would name order_rv.
    missingId: {
      id = R.id.order_rl;
      RelativeLayout orderRl = ViewBindings.findChildViewById(rootView, id);
      if (orderRl == null) {
        break missingId;
      }

      id = R.id.order_rv;
      RecyclerView orderRv = ViewBindings.findChildViewById(rootView, id);
      if (orderRv == null) {
        break missingId;
      }

      id = R.id.order_srl;
      // Found by id like any other child; bind checks only that it exists, not that orderRv sits
      // inside it.
      SmartRefreshLayout orderSrl = ViewBindings.findChildViewById(rootView, id);
      if (orderSrl == null) {
        break missingId;
      }

      // All three children are confirmed non-null by this point, matching the @NonNull fields.
      return new FgtMallOrderBinding((LinearLayout) rootView, orderRl, orderRv, orderSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
