/*
 * Binds the fgt_mall layout. inflate builds the tree and passes it to bind, which requires the
 * mall_fl and mall_top_rl views under a LinearLayout root and returns them as final fields.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class FgtMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mallFl;

  @NonNull
  public final RelativeLayout mallTopRl;

  private FgtMallBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mallFl,
      @NonNull RelativeLayout mallTopRl) {
    this.rootView = rootView;
    this.mallFl = mallFl;
    this.mallTopRl = mallTopRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgtMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgtMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately so bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.fgt_mall, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgtMallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The first missing view breaks out with its ID left in id. With both views present the block
    // returns, so the throw below is reached only on failure.
    missingId: {
      id = R.id.mall_fl;
      FrameLayout mallFl = ViewBindings.findChildViewById(rootView, id);
      if (mallFl == null) {
        break missingId;
      }

      id = R.id.mall_top_rl;
      RelativeLayout mallTopRl = ViewBindings.findChildViewById(rootView, id);
      if (mallTopRl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FgtMallBinding((LinearLayout) rootView, mallFl, mallTopRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
