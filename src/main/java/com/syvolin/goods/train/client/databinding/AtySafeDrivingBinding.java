/*
 * Turns the safe driving list layout into typed view fields. The root here is a RelativeLayout,
 * and this layout has no included title: its header parts (back button, title text, right-hand
 * text and their container) are looked up as plain views. The rest covers two further lists, an
 * empty-state container, reset and time-selection texts, a total text and the main list inside a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind, which resolves all
 * twelve ids in a fixed order. bind throws, naming the view, at the first missing id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtySafeDrivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Here base_title is looked up directly as a TextView, not bound as an include. Code written for
   * the screens where it is a nested binding cannot use this field the same way.
   */
  @NonNull
  public final TextView baseTitle;

  /**
   * One of three RecyclerViews in this layout. Each needs its own adapter, and nothing here links
   * them together.
   */
  @NonNull
  public final RecyclerView carNumRv;

  @NonNull
  public final RecyclerView carScreenRv;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RecyclerView safeDrivingRv;

  /**
   * The refresh container from the SmartRefreshLayout library. It is bound separately from the
   * list it holds, so refresh callbacks and list data are driven through two different fields.
   */
  @NonNull
  public final SmartRefreshLayout safeDrivingSrl;

  @NonNull
  public final TextView safeDrivingTotalTv;

  @NonNull
  public final TextView selectTimeTv;

  /**
   * The header container, found as a child like the others. It is a different view from the
   * RelativeLayout root even though both have the same type.
   */
  @NonNull
  public final RelativeLayout titleRl;

  /**
   * Several adjacent parameters share a type, such as the three RecyclerViews and the text views.
   * The call in bind must keep this exact order, because a swap would compile and bind the wrong
   * views.
   */
  private AtySafeDrivingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseTitle, @NonNull RecyclerView carNumRv,
      @NonNull RecyclerView carScreenRv, @NonNull LinearLayout noData, @NonNull TextView resetTv,
      @NonNull TextView rightTitle, @NonNull RecyclerView safeDrivingRv,
      @NonNull SmartRefreshLayout safeDrivingSrl, @NonNull TextView safeDrivingTotalTv,
      @NonNull TextView selectTimeTv, @NonNull RelativeLayout titleRl) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitle = baseTitle;
    this.carNumRv = carNumRv;
    this.carScreenRv = carScreenRv;
    this.noData = noData;
    this.resetTv = resetTv;
    this.rightTitle = rightTitle;
    this.safeDrivingRv = safeDrivingRv;
    this.safeDrivingSrl = safeDrivingSrl;
    this.safeDrivingTotalTv = safeDrivingTotalTv;
    this.selectTimeTv = selectTimeTv;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySafeDrivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySafeDrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached so the parent only provides layout params. When attaching, the
    // explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_safe_driving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySafeDrivingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Example: with back and base_title present but car_num_rv absent, id is R.id.car_num_rv at
    // the break, and the message names it; the nine lookups after it do not run.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.car_num_rv;
      RecyclerView carNumRv = ViewBindings.findChildViewById(rootView, id);
      if (carNumRv == null) {
        break missingId;
      }

      id = R.id.car_screen_rv;
      RecyclerView carScreenRv = ViewBindings.findChildViewById(rootView, id);
      if (carScreenRv == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.safe_driving_rv;
      RecyclerView safeDrivingRv = ViewBindings.findChildViewById(rootView, id);
      if (safeDrivingRv == null) {
        break missingId;
      }

      id = R.id.safe_driving_srl;
      SmartRefreshLayout safeDrivingSrl = ViewBindings.findChildViewById(rootView, id);
      if (safeDrivingSrl == null) {
        break missingId;
      }

      id = R.id.safe_driving_total_tv;
      TextView safeDrivingTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (safeDrivingTotalTv == null) {
        break missingId;
      }

      id = R.id.select_time_tv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a RelativeLayout. The arguments
      // follow the constructor's parameter order.
      return new AtySafeDrivingBinding((RelativeLayout) rootView, back, baseTitle, carNumRv,
          carScreenRv, noData, resetTv, rightTitle, safeDrivingRv, safeDrivingSrl, safeDrivingTotalTv,
          selectTimeTv, titleRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
