/*
 * Binds the business_circle layout: a LinearLayout root holding a Button, a RelativeLayout, an
 * EditText, a RecyclerView and a SmartRefreshLayout. inflate builds the tree and passes it to
 * bind, which looks up these five children by id before calling the private constructor. Any
 * missing child throws before an instance exists, so callers never see a binding with a null
 * field. The object holds only view references and keeps no other state.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class BusinessCircleBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout, and it is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCircleSearch;

  @NonNull
  public final RelativeLayout carServiceRl;

  @NonNull
  public final EditText etCircleSearch;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final SmartRefreshLayout srlCircle;

  private BusinessCircleBinding(@NonNull LinearLayout rootView, @NonNull Button btnCircleSearch,
      @NonNull RelativeLayout carServiceRl, @NonNull EditText etCircleSearch,
      @NonNull RecyclerView rvCircle, @NonNull SmartRefreshLayout srlCircle) {
    this.rootView = rootView;
    this.btnCircleSearch = btnCircleSearch;
    this.carServiceRl = carServiceRl;
    this.etCircleSearch = etCircleSearch;
    this.rvCircle = rvCircle;
    this.srlCircle = srlCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's XML layout attributes get no LayoutParams from
    // a container, and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the explicit addView below handles it, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.business_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCircleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to the view that was not found.
    int id;
    missingId: {
      // Lookups follow this fixed order, so when several views are absent, the message names the
      // earliest. For example, if et_circle_search and srl_circle are both missing, only
      // et_circle_search is reported.
      id = R.id.btn_circle_search;
      Button btnCircleSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCircleSearch == null) {
        break missingId;
      }

      id = R.id.car_service_rl;
      RelativeLayout carServiceRl = ViewBindings.findChildViewById(rootView, id);
      if (carServiceRl == null) {
        break missingId;
      }

      id = R.id.et_circle_search;
      EditText etCircleSearch = ViewBindings.findChildViewById(rootView, id);
      if (etCircleSearch == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.srl_circle;
      SmartRefreshLayout srlCircle = ViewBindings.findChildViewById(rootView, id);
      if (srlCircle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here instead of producing the missing-view message.
      return new BusinessCircleBinding((LinearLayout) rootView, btnCircleSearch, carServiceRl,
          etCircleSearch, rvCircle, srlCircle);
    }
    // The numeric id is converted to its full resource name, so the message identifies the view by
    // its XML name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
