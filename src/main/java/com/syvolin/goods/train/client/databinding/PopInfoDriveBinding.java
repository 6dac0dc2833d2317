/*
 * Holds typed references to the views of the pop_info_drive layout: a TextView, a RecyclerView and
 * the LinearLayout root, which is also exposed as popInfoDriveLay. The inflate overloads inflate
 * the layout and pass the root into bind. bind casts the root, finds the two children in order,
 * and either builds the binding or throws with the name of the missing id. popInfoDriveLay and
 * getRoot return the same view.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class PopInfoDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popInfoDriveLay;

  @NonNull
  public final TextView popInfoDriveOkTv;

  @NonNull
  public final RecyclerView popInfoDriveRecy;

  /**
   * Receives the root twice from bind, once as rootView and once as popInfoDriveLay.
   */
  private PopInfoDriveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popInfoDriveLay, @NonNull TextView popInfoDriveOkTv,
      @NonNull RecyclerView popInfoDriveRecy) {
    this.rootView = rootView;
    this.popInfoDriveLay = popInfoDriveLay;
    this.popInfoDriveOkTv = popInfoDriveOkTv;
    this.popInfoDriveRecy = popInfoDriveRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInfoDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInfoDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent is required when attachToParent is
    // true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.pop_info_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInfoDriveBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type surfaces as ClassCastException
      // rather than as a missing-view error.
      LinearLayout popInfoDriveLay = (LinearLayout) rootView;

      id = R.id.pop_info_drive_ok_tv;
      TextView popInfoDriveOkTv = ViewBindings.findChildViewById(rootView, id);
      if (popInfoDriveOkTv == null) {
        break missingId;
      }

      // Reached only after pop_info_drive_ok_tv was found; if both views are missing, this lookup
      // never runs.
      id = R.id.pop_info_drive_recy;
      RecyclerView popInfoDriveRecy = ViewBindings.findChildViewById(rootView, id);
      if (popInfoDriveRecy == null) {
        break missingId;
      }

      return new PopInfoDriveBinding((LinearLayout) rootView, popInfoDriveLay, popInfoDriveOkTv,
          popInfoDriveRecy);
    }
    // id holds whichever of the two lookups returned null, so the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
