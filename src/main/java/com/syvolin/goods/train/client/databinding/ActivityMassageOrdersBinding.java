/*
 * Inflates or wraps the activity_massage_orders layout and exposes its title bar, a ViewPager2 and
 * a TabLayout as typed fields. inflate builds the tree from the layout and hands the root to bind.
 * bind looks up each child by id in a fixed order and wraps the title view in a BaseTitleBinding.
 * It either returns the binding or throws a NullPointerException naming the first id it could not
 * find. The root must be a LinearLayout, because bind casts it.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvolin.goods.train.client.R;

public final class ActivityMassageOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final ViewPager2 orderManagerPage;

  @NonNull
  public final TabLayout orderManagerTab;

  private ActivityMassageOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull ViewPager2 orderManagerPage,
      @NonNull TabLayout orderManagerTab) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.orderManagerPage = orderManagerPage;
    this.orderManagerTab = orderManagerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMassageOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMassageOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_massage_orders, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMassageOrdersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still names the view that was just found
      // missing.
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Title wrapping runs before the pager and tab lookups, so it happens even when a later view
      // turns out to be missing.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.order_manager_page;
      ViewPager2 orderManagerPage = ViewBindings.findChildViewById(rootView, id);
      if (orderManagerPage == null) {
        break missingId;
      }

      id = R.id.order_manager_tab;
      TabLayout orderManagerTab = ViewBindings.findChildViewById(rootView, id);
      if (orderManagerTab == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMassageOrdersBinding((LinearLayout) rootView, binding_baseTitle,
          orderManagerPage, orderManagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
