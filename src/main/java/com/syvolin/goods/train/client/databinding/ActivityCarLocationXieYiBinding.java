/*
 * Binds the activity_car_location_xie_yi layout, whose LinearLayout root holds one required child
 * with id base_title, exposed only through BaseTitleBinding. bind throws a NullPointerException
 * naming base_title if that child is absent, so baseTitle is non-null once built.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ActivityCarLocationXieYiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  private ActivityCarLocationXieYiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarLocationXieYiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarLocationXieYiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.activity_car_location_xie_yi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarLocationXieYiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      // This is the only lookup, so a break here always reports base_title. The null check keeps
      // BaseTitleBinding.bind from receiving null.
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      // Needs a LinearLayout root, or this cast throws.
      return new ActivityCarLocationXieYiBinding((LinearLayout) rootView, binding_baseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
