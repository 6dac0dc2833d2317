/*
 * Binds the aty_car_service layout: a nested title section, a FrameLayout child and the root
 * LinearLayout itself. inflate builds the tree and passes its root to bind. bind looks up only the
 * two children, so a missing title or car_service_fl is the only way it throws the missing-id
 * NullPointerException. The main field is not found by id but is the root, so main and getRoot()
 * return the same object.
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

public final class AtyCarServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final FrameLayout carServiceFl;

  /**
   * Same object as rootView; it is set from the root rather than looked up among its children.
   */
  @NonNull
  public final LinearLayout main;

  private AtyCarServiceBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull FrameLayout carServiceFl,
      @NonNull LinearLayout main) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.carServiceFl = carServiceFl;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done below, not by the inflater; the parent only shapes the root's
    // layout params.
    View root = inflater.inflate(R.layout.aty_car_service, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.car_service_fl;
      FrameLayout carServiceFl = ViewBindings.findChildViewById(rootView, id);
      if (carServiceFl == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is used, so this step can never break out of
      // the block.
      LinearLayout main = (LinearLayout) rootView;

      // The root is cast twice, once for rootView and once for main; a root that is not a
      // LinearLayout throws ClassCastException at the first cast.
      return new AtyCarServiceBinding((LinearLayout) rootView, binding_baseTitle, carServiceFl,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
