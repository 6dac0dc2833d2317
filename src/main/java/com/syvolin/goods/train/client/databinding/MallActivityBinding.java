/*
 * Wraps the mall_activity layout, a LinearLayout root holding one FrameLayout with ID fl_mall.
 * Both inflate overloads build the tree and pass it to bind. Bind finds that FrameLayout and
 * returns the binding, or throws naming fl_mall when it is absent.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class MallActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMall;

  private MallActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMall) {
    this.rootView = rootView;
    this.flMall = flMall;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without attaching it; the addView below does
    // that only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.mall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_mall;
      FrameLayout flMall = ViewBindings.findChildViewById(rootView, id);
      if (flMall == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new MallActivityBinding((LinearLayout) rootView, flMall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
