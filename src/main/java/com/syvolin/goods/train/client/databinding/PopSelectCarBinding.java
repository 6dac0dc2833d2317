/*
 * Binds the pop_select_car layout, whose LinearLayout root holds one required RecyclerView.
 * inflate builds the tree, and bind finds select_car_rv under the root and wraps both in the
 * binding. If that id is absent, bind throws a NullPointerException naming it instead of
 * returning.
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

public final class PopSelectCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView selectCarRv;

  private PopSelectCarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView selectCarRv) {
    this.rootView = rootView;
    this.selectCarRv = selectCarRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectCarBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup breaks out of this block on null, reaching the throw with id still set to
    // select_car_rv.
    missingId: {
      id = R.id.select_car_rv;
      RecyclerView selectCarRv = ViewBindings.findChildViewById(rootView, id);
      if (selectCarRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopSelectCarBinding((LinearLayout) rootView, selectCarRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
