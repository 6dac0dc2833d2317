/*
 * Binds the title bar layout, a RelativeLayout holding a main title and a right-hand text view.
 * inflate creates the layout and delegates to bind, which looks up both children in order and
 * throws, naming the first one it cannot find.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class BaseTitleMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleRightTv;

  @NonNull
  public final TextView titleTv;

  private BaseTitleMallBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleRightTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.titleRightTv = titleRightTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_title_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleMallBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup, so a break leaves the id of the first
    // missing view. For example, with title_right_tv present and title_tv absent, id holds
    // title_tv when the block is left.
    missingId: {
      id = R.id.title_right_tv;
      TextView titleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (titleRightTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root is cast rather than looked up because
      // ViewBindings.findChildViewById searches below rootView, not rootView itself.
      return new BaseTitleMallBinding((RelativeLayout) rootView, titleRightTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
