/*
 * Binds the aty_integral_details layout: a LinearLayout with an inner LinearLayout, a
 * RecyclerView, two TextViews, an ImageView and a SmartRefreshLayout. No child here is wrapped in
 * a nested binding. bind simply finds six ids in order and builds the holder, or throws a
 * NullPointerException naming the first missing one.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtyIntegralDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout integralDetailsLL;

  @NonNull
  public final RecyclerView integralRV;

  @NonNull
  public final TextView integralSum;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView settings;

  /**
   * A SmartRefreshLayout from the scwang library. The lookup result is assigned to this type in
   * bind, so a layout that declares a different view under swipeRefresh fails there with a
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  private AtyIntegralDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout integralDetailsLL, @NonNull RecyclerView integralRV,
      @NonNull TextView integralSum, @NonNull TextView phone, @NonNull ImageView settings,
      @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.integralDetailsLL = integralDetailsLL;
    this.integralRV = integralRV;
    this.integralSum = integralSum;
    this.phone = phone;
    this.settings = settings;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Because attachment is false here, bind always gets
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.aty_integral_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyIntegralDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // First lookup, so a root missing integralDetailsLL is reported under that name even if
      // later ids are also absent.
      id = R.id.integralDetailsLL;
      LinearLayout integralDetailsLL = ViewBindings.findChildViewById(rootView, id);
      if (integralDetailsLL == null) {
        break missingId;
      }

      id = R.id.integralRV;
      RecyclerView integralRV = ViewBindings.findChildViewById(rootView, id);
      if (integralRV == null) {
        break missingId;
      }

      id = R.id.integralSum;
      TextView integralSum = ViewBindings.findChildViewById(rootView, id);
      if (integralSum == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // Last check. A missing swipeRefresh is found only after the five earlier views have been
      // looked up.
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AtyIntegralDetailsBinding((LinearLayout) rootView, integralDetailsLL, integralRV,
          integralSum, phone, settings, swipeRefresh);
    }
    // id still holds the failed lookup. getResourceName turns it into the full package:type/entry
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
