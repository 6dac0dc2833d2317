/*
 * Gives typed access to the aty_vehicle_management layout's phone ImageView, title TextView and
 * vehicle RecyclerView. The inflate overloads end in bind, which finds the three children by ID in
 * order. It throws a NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyVehicleManagementBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView vehicleRv;

  private AtyVehicleManagementBinding(@NonNull LinearLayout rootView, @NonNull ImageView phone,
      @NonNull TextView titleTv, @NonNull RecyclerView vehicleRv) {
    this.rootView = rootView;
    this.phone = phone;
    this.titleTv = titleTv;
    this.vehicleRv = vehicleRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVehicleManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVehicleManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.aty_vehicle_management, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVehicleManagementBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vehicle_rv;
      RecyclerView vehicleRv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRv == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new AtyVehicleManagementBinding((LinearLayout) rootView, phone, titleTv, vehicleRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
