/*
 * Keeps typed references to the two text views of the item_safe_hazard layout under its
 * LinearLayout root. A binding comes either from inflate, which builds the layout and passes the
 * root on to bind, or from bind called directly on an inflated view. In both cases bind finds the
 * children by id, and the private constructor only stores them.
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

public final class ItemSafeHazardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHazardContentTv;

  @NonNull
  public final TextView itemHazardNumTv;

  private ItemSafeHazardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemHazardContentTv, @NonNull TextView itemHazardNumTv) {
    this.rootView = rootView;
    this.itemHazardContentTv = itemHazardContentTv;
    this.itemHazardNumTv = itemHazardNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeHazardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeHazardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here (third argument false), so parent only supplies layout
    // parameters. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_safe_hazard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeHazardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's resource id and breaks past the return, so the
    // code after the block names the first missing view, e.g. itemHazardContentTv even when both
    // are absent.
    missingId: {
      id = R.id.itemHazardContentTv;
      TextView itemHazardContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHazardContentTv == null) {
        break missingId;
      }

      id = R.id.itemHazardNumTv;
      TextView itemHazardNumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHazardNumTv == null) {
        break missingId;
      }

      return new ItemSafeHazardBinding((LinearLayout) rootView, itemHazardContentTv,
          itemHazardNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
