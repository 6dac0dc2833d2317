/*
 * Holds typed references to the views of the map_info_window layout: five TextViews named addr,
 * carNumber, direction, speed and time under a LinearLayout root. A caller gets an instance from
 * one of the inflate overloads, which inflate the layout and pass the root to bind, or by calling
 * bind directly on a tree inflated elsewhere. bind resolves each child in declaration order and
 * stops at the first absent one. getRoot returns the same root that bind received.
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

public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView direction;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView time;

  /**
   * Every argument has already been checked non-null by bind; nothing else can call this
   * constructor.
   */
  private MapInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
      @NonNull TextView carNumber, @NonNull TextView direction, @NonNull TextView speed,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.addr = addr;
    this.carNumber = carNumber;
    this.direction = direction;
    this.speed = speed;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the root is added afterwards only when requested. That
    // means a null parent combined with attachToParent true reaches addView on null.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. If both addr and time are missing, only
      // addr is reported, because the block exits at the first null.
      id = R.id.addr;
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.direction;
      TextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Casting here means a root of any other type throws ClassCastException, but only after all
      // five lookups succeed.
      return new MapInfoWindowBinding((LinearLayout) rootView, addr, carNumber, direction, speed,
          time);
    }
    // The error names the resource of the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
