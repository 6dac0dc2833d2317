/*
 * Binds driver_set_item_layout, a LinearLayout with a toggle image and a name label. Callers
 * either inflate a new tree, which calls bind, or pass an existing view to bind; both views are
 * found by id, and any miss throws naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * ViewBinding for R.layout.driver_set_item_layout
 */
public final class DriverSetItemLayoutBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the view it receives to LinearLayout.
   */
  @NonNull

  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDriverSetToggle;

  @NonNull
  public final TextView tvDriveSetName;

  private DriverSetItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDriverSetToggle, @NonNull TextView tvDriveSetName) {
    this.rootView = rootView;
    this.ivDriverSetToggle = ivDriverSetToggle;
    this.tvDriveSetName = tvDriveSetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSetItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSetItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attach false gives the root the parent's layout parameters while
    // leaving it detached; true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.driver_set_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSetItemLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The toggle image is tried before the name label, so if both are missing the error names
    // iv_driver_set_toggle.
    missingId: {
      id = R.id.iv_driver_set_toggle;
      ImageView ivDriverSetToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivDriverSetToggle == null) {
        break missingId;
      }

      id = R.id.tv_drive_set_name;
      TextView tvDriveSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveSetName == null) {
        break missingId;
      }

      return new DriverSetItemLayoutBinding((LinearLayout) rootView, ivDriverSetToggle,
          tvDriveSetName);
    }
    // Only reached after a break; the id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
