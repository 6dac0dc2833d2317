/*
 * Binds item_gas_service, a LinearLayout root with eleven required children. Eight of them use the
 * same ids and field names as the car-service item binding, and three more are item_to_gas,
 * zeroDieselToday and zeroDieselSyvolin. bind checks all eleven in field order and builds the
 * binding only when every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first id not found. Code that fills the shared eight views can treat this binding's fields like
 * the car-service ones, but the two classes share no type beyond ViewBinding.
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
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, because the constructor is private, and all eleven view
 * references are final.
 */
public final class ItemGasServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCarServiceAddressTv;

  @NonNull
  public final ImageView itemCarServiceCallPhoneImg;

  @NonNull
  public final LinearLayout itemCarServiceDistanceLl;

  @NonNull
  public final TextView itemCarServiceDistanceTv;

  @NonNull
  public final ImageView itemCarServiceImg;

  @NonNull
  public final TextView itemCarServiceName;

  @NonNull
  public final TextView itemCarServicePhone;

  /**
   * Assigned from a lookup typed as the com.zhy TagFlowLayout, so the layout must declare that
   * class under item_car_service_tag_flow or bind throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout itemCarServiceTagFlow;

  @NonNull
  public final TextView itemToGas;

  /**
   * Looked up with the camel-case id zeroDieselToday, unlike the snake_case ids of the other
   * children, so any rename must match the exact layout id.
   */
  @NonNull
  public final TextView zeroDieselToday;

  /**
   * Uses the camel-case id zeroDieselSyvolin, so it must match the layout id exactly.
   */
  @NonNull
  public final TextView zeroDieselSyvolin;

  /**
   * Private; the argument order must match the field order, since every parameter after rootView
   * is a view of the same kind as its neighbours.
   */
  private ItemGasServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCarServiceAddressTv, @NonNull ImageView itemCarServiceCallPhoneImg,
      @NonNull LinearLayout itemCarServiceDistanceLl, @NonNull TextView itemCarServiceDistanceTv,
      @NonNull ImageView itemCarServiceImg, @NonNull TextView itemCarServiceName,
      @NonNull TextView itemCarServicePhone, @NonNull TagFlowLayout itemCarServiceTagFlow,
      @NonNull TextView itemToGas, @NonNull TextView zeroDieselToday,
      @NonNull TextView zeroDieselSyvolin) {
    this.rootView = rootView;
    this.itemCarServiceAddressTv = itemCarServiceAddressTv;
    this.itemCarServiceCallPhoneImg = itemCarServiceCallPhoneImg;
    this.itemCarServiceDistanceLl = itemCarServiceDistanceLl;
    this.itemCarServiceDistanceTv = itemCarServiceDistanceTv;
    this.itemCarServiceImg = itemCarServiceImg;
    this.itemCarServiceName = itemCarServiceName;
    this.itemCarServicePhone = itemCarServicePhone;
    this.itemCarServiceTagFlow = itemCarServiceTagFlow;
    this.itemToGas = itemToGas;
    this.zeroDieselToday = zeroDieselToday;
    this.zeroDieselSyvolin = zeroDieselSyvolin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGasServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the parent only supplies layout params, then attaches explicitly
    // below.
    View root = inflater.inflate(R.layout.item_gas_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGasServiceBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, read by the error path once a break leaves the
    // block.
    int id;
    // Each null result breaks out of this block and skips the constructor. With eleven lookups in
    // order, a layout missing both item_to_gas and zeroDieselSyvolin reports only item_to_gas.
    missingId: {
      id = R.id.item_car_service_address_tv;
      TextView itemCarServiceAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceAddressTv == null) {
        break missingId;
      }

      id = R.id.item_car_service_call_phone_img;
      ImageView itemCarServiceCallPhoneImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceCallPhoneImg == null) {
        break missingId;
      }

      id = R.id.item_car_service_distance_ll;
      LinearLayout itemCarServiceDistanceLl = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceDistanceLl == null) {
        break missingId;
      }

      id = R.id.item_car_service_distance_tv;
      TextView itemCarServiceDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceDistanceTv == null) {
        break missingId;
      }

      id = R.id.item_car_service_img;
      ImageView itemCarServiceImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceImg == null) {
        break missingId;
      }

      id = R.id.item_car_service_name;
      TextView itemCarServiceName = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceName == null) {
        break missingId;
      }

      id = R.id.item_car_service_phone;
      TextView itemCarServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServicePhone == null) {
        break missingId;
      }

      id = R.id.item_car_service_tag_flow;
      TagFlowLayout itemCarServiceTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceTagFlow == null) {
        break missingId;
      }

      // The first of the three views not shared with the car-service item; it is checked only
      // after all eight shared ids resolved.
      id = R.id.item_to_gas;
      TextView itemToGas = ViewBindings.findChildViewById(rootView, id);
      if (itemToGas == null) {
        break missingId;
      }

      id = R.id.zeroDieselToday;
      TextView zeroDieselToday = ViewBindings.findChildViewById(rootView, id);
      if (zeroDieselToday == null) {
        break missingId;
      }

      // The last check, reached only when the ten views before it were found.
      id = R.id.zeroDieselSyvolin;
      TextView zeroDieselSyvolin = ViewBindings.findChildViewById(rootView, id);
      if (zeroDieselSyvolin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // lookup has succeeded.
      return new ItemGasServiceBinding((LinearLayout) rootView, itemCarServiceAddressTv,
          itemCarServiceCallPhoneImg, itemCarServiceDistanceLl, itemCarServiceDistanceTv,
          itemCarServiceImg, itemCarServiceName, itemCarServicePhone, itemCarServiceTagFlow,
          itemToGas, zeroDieselToday, zeroDieselSyvolin);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
