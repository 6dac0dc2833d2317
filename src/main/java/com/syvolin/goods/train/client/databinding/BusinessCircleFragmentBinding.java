/*
 * Binds the business_circle_fragment layout: a RelativeLayout root with a DraggableButton, a
 * TabLayout and a ViewPager2. inflate creates the tree and calls bind. bind looks up the three
 * children in order and stops at the first one missing. The private constructor runs only when all
 * three exist, so each public field is non-null.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.DraggableButton;

public final class BusinessCircleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DraggableButton btnCircleAdd;

  @NonNull
  public final TabLayout tbBusiness;

  @NonNull
  public final ViewPager2 vpBusiness;

  private BusinessCircleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull DraggableButton btnCircleAdd, @NonNull TabLayout tbBusiness,
      @NonNull ViewPager2 vpBusiness) {
    this.rootView = rootView;
    this.btnCircleAdd = btnCircleAdd;
    this.tbBusiness = tbBusiness;
    this.vpBusiness = vpBusiness;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout attributes are not turned into LayoutParams,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the explicit addView is the only place the root
    // joins parent. It needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.business_circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCircleFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_circle_add;
      // findChildViewById is generic and returns whatever type is assigned. A view with this id
      // but of another class fails with ClassCastException at this assignment, not with the
      // missing-view message.
      DraggableButton btnCircleAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnCircleAdd == null) {
        break missingId;
      }

      id = R.id.tb_business;
      TabLayout tbBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tbBusiness == null) {
        break missingId;
      }

      id = R.id.vp_business;
      ViewPager2 vpBusiness = ViewBindings.findChildViewById(rootView, id);
      if (vpBusiness == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null. The root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new BusinessCircleFragmentBinding((RelativeLayout) rootView, btnCircleAdd, tbBusiness,
          vpBusiness);
    }
    // id still holds the id of the first view not found, so the message reports that view's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
