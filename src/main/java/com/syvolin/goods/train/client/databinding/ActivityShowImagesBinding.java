/*
 * Inflates or wraps the activity_show_images layout. It exposes a title bar wrapped in
 * BaseTitleBinding, a ViewPager, and the root LinearLayout under two names. inflate builds the
 * tree and passes the root to bind. bind finds the title and pager by id, wraps the title, and
 * throws a NullPointerException naming the first id it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.syvolin.goods.train.client.R;

public final class ActivityShowImagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  /**
   * Points to the root itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout imageBig;

  @NonNull
  public final ViewPager vpImages;

  private ActivityShowImagesBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull LinearLayout imageBig,
      @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.imageBig = imageBig;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      // Taken by casting the root rather than by lookup, because findChildViewById does not match
      // the view it searches from. This step needs no id and cannot cause a break.
      LinearLayout imageBig = (LinearLayout) rootView;

      // id moves on only after the title is wrapped, so a missing pager is reported as vp_images,
      // not base_title.
      id = R.id.vp_images;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      return new ActivityShowImagesBinding((LinearLayout) rootView, binding_baseTitle, imageBig,
          vpImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
