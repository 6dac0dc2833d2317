/*
 * Binds a LinearLayout-rooted screen holding a title section, three TextViews and a WebView, and
 * exposes each as a final field. inflate creates the tree and hands it to bind. bind finds each
 * child by id in declaration order, wraps the title section in its own BaseTitleBinding, and
 * constructs the object only after every lookup succeeds. A missing child aborts with a
 * NullPointerException whose message carries that child's resource name.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class CarLocationVipTMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final TextView searchTrajectoryTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView selectCarNumberTv;

  @NonNull
  public final WebView wvLocate;

  private CarLocationVipTMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull TextView searchTrajectoryTv,
      @NonNull TextView secondTv, @NonNull TextView selectCarNumberTv, @NonNull WebView wvLocate) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.searchTrajectoryTv = searchTrajectoryTv;
    this.secondTv = secondTv;
    this.selectCarNumberTv = selectCarNumberTv;
    this.wvLocate = wvLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarLocationVipTMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the caller must place
    // getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarLocationVipTMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_location_vip_t_map_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarLocationVipTMapLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.baseTitle;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title section is found as a plain View and passed to BaseTitleBinding.bind before the
      // remaining lookups run, so the baseTitle field holds that wrapper rather than the View
      // itself.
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

      id = R.id.select_car_number_tv;
      TextView selectCarNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCarNumberTv == null) {
        break missingId;
      }

      id = R.id.wv_locate;
      WebView wvLocate = ViewBindings.findChildViewById(rootView, id);
      if (wvLocate == null) {
        break missingId;
      }

      return new CarLocationVipTMapLayoutBinding((LinearLayout) rootView, binding_baseTitle,
          searchTrajectoryTv, secondTv, selectCarNumberTv, wvLocate);
    }
    // Example: if baseTitle and search_trajectory_tv are found but secondTv is not, the later
    // lookups never run. id still holds the secondTv id, and the message ends with a resource name
    // of the form package:id/secondTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
