/*
 * Binds the item_pop_car_number layout, a LinearLayout root holding one required text view, to a
 * typed object. Both inflate overloads end in bind, which resolves that view or throws naming its
 * id.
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

public final class ItemPopCarNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popCarNumberTv;

  private ItemPopCarNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView popCarNumberTv) {
    this.rootView = rootView;
    this.popCarNumberTv = popCarNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root has no layout params derived
    // from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pop_car_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopCarNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_car_number_tv;
      // Only descendants of the root are searched, so this id must be on a view below the root,
      // not on the root.
      TextView popCarNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (popCarNumberTv == null) {
        break missingId;
      }

      return new ItemPopCarNumberBinding((LinearLayout) rootView, popCarNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
