/*
 * Binds item_city, a LinearLayout root with one required TextView, and also exposes the root as
 * itemCityLl. Both inflate overloads end in bind, which throws a NullPointerException naming
 * item_city_tv if that view is missing and otherwise builds the binding.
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

public final class ItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemCityLl;

  @NonNull
  public final TextView itemCityTv;

  private ItemCityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemCityLl,
      @NonNull TextView itemCityTv) {
    this.rootView = rootView;
    this.itemCityLl = itemCityLl;
    this.itemCityTv = itemCityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city, parent, false);
    // A non-null parent is required here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityBinding bind(@NonNull View rootView) {
    // The cast happens before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before any child lookup is tried.
    LinearLayout itemCityLl = (LinearLayout) rootView;

    int id;
    missingId: {
      // Only this one id is checked, so any missing-view error from this binding names
      // item_city_tv.
      id = R.id.item_city_tv;
      TextView itemCityTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCityTv == null) {
        break missingId;
      }

      // itemCityLl and the cast root are the same object.
      return new ItemCityBinding((LinearLayout) rootView, itemCityLl, itemCityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
