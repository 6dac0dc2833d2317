/*
 * Holds typed references to the views of the pop_car_list layout: a RecyclerView and a nested
 * LinearLayout, plus popCarNumberLay, which is the LinearLayout root itself. The inflate overloads
 * inflate the layout and pass its root to bind. bind casts the root, looks up the two children by
 * id, and throws naming the first one that is absent. The result keeps the root twice, as rootView
 * and as popCarNumberLay.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class PopCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popCarNumberLay;

  @NonNull
  public final RecyclerView popCarRv;

  @NonNull
  public final LinearLayout popCarRvLl;

  private PopCarListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popCarNumberLay,
      @NonNull RecyclerView popCarRv, @NonNull LinearLayout popCarRvLl) {
    this.rootView = rootView;
    this.popCarNumberLay = popCarNumberLay;
    this.popCarRv = popCarRv;
    this.popCarRvLl = popCarRvLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens in the next
    // step and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCarListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This is the first statement, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup runs.
      LinearLayout popCarNumberLay = (LinearLayout) rootView;

      id = R.id.pop_car_rv;
      RecyclerView popCarRv = ViewBindings.findChildViewById(rootView, id);
      if (popCarRv == null) {
        break missingId;
      }

      // pop_car_rv_ll is a separate LinearLayout found among the root's descendants, not the root,
      // and is checked for null like any child.
      id = R.id.pop_car_rv_ll;
      LinearLayout popCarRvLl = ViewBindings.findChildViewById(rootView, id);
      if (popCarRvLl == null) {
        break missingId;
      }

      return new PopCarListBinding((LinearLayout) rootView, popCarNumberLay, popCarRv, popCarRvLl);
    }
    // id is the last one assigned, so a missing pop_car_rv is reported even if pop_car_rv_ll is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
