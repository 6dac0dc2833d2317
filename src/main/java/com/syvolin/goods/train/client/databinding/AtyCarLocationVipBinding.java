/*
 * Binds the aty_car_location_vip layout, whose required children are a nested title section, three
 * TextViews and a MapView. inflate creates the tree and passes its root to bind, which finds each
 * child in order and wraps the title view in a BaseTitleBinding. bind throws a
 * NullPointerException naming the first id it cannot find; otherwise the private constructor
 * stores all references in final fields.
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

import com.amap.api.maps2d.MapView;
import com.syvolin.goods.train.client.R;

public final class AtyCarLocationVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the view found under R.id.baseTitle. That id is separate from
   * R.id.base_title, which other layouts use, so this layout must declare baseTitle.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final TextView searchTrajectoryTv;

  @NonNull
  public final TextView secondTv;

  /**
   * The MapView is only stored here; nothing in this class forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView selectCarMap;

  @NonNull
  public final TextView selectCarNumberTv;

  private AtyCarLocationVipBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull TextView searchTrajectoryTv,
      @NonNull TextView secondTv, @NonNull MapView selectCarMap,
      @NonNull TextView selectCarNumberTv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.searchTrajectoryTv = searchTrajectoryTv;
    this.secondTv = secondTv;
    this.selectCarMap = selectCarMap;
    this.selectCarNumberTv = selectCarNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarLocationVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarLocationVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; a non-null parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.aty_car_location_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarLocationVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing view and
    // later lookups are skipped.
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // If the nested bind throws, the remaining lookups are not attempted.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.search_trajectory_tv;
      TextView searchTrajectoryTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTrajectoryTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.select_car_map;
      MapView selectCarMap = ViewBindings.findChildViewById(rootView, id);
      if (selectCarMap == null) {
        break missingId;
      }

      id = R.id.select_car_number_tv;
      TextView selectCarNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCarNumberTv == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AtyCarLocationVipBinding((LinearLayout) rootView, binding_baseTitle,
          searchTrajectoryTv, secondTv, selectCarMap, selectCarNumberTv);
    }
    // Reached only after a break; the message carries the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
