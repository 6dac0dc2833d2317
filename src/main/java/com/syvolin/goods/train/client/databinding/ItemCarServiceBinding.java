/*
 * Binds the item_car_service layout, a LinearLayout root with eight required child views, to typed
 * final fields so callers reach each view without repeated lookups. Both inflate overloads end in
 * bind, which resolves every child by id and calls the private constructor only after all eight
 * are found. As a result a binding object either holds every view or is never created. A missing
 * view stops binding with a NullPointerException that names the resource, and getRoot returns the
 * inflated root for the caller to display.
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
 * Instances come only from bind, because the constructor is private, and every reference is final
 * and set once at bind time.
 */
public final class ItemCarServiceBinding implements ViewBinding {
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
   * The tag list view belongs to the com.zhy flowlayout library, not the platform, and bind
   * assigns the lookup result to this type, so a different class under that id throws
   * ClassCastException.
   */
  @NonNull
  public final TagFlowLayout itemCarServiceTagFlow;

  private ItemCarServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCarServiceAddressTv, @NonNull ImageView itemCarServiceCallPhoneImg,
      @NonNull LinearLayout itemCarServiceDistanceLl, @NonNull TextView itemCarServiceDistanceTv,
      @NonNull ImageView itemCarServiceImg, @NonNull TextView itemCarServiceName,
      @NonNull TextView itemCarServicePhone, @NonNull TagFlowLayout itemCarServiceTagFlow) {
    this.rootView = rootView;
    this.itemCarServiceAddressTv = itemCarServiceAddressTv;
    this.itemCarServiceCallPhoneImg = itemCarServiceCallPhoneImg;
    this.itemCarServiceDistanceLl = itemCarServiceDistanceLl;
    this.itemCarServiceDistanceTv = itemCarServiceDistanceTv;
    this.itemCarServiceImg = itemCarServiceImg;
    this.itemCarServiceName = itemCarServiceName;
    this.itemCarServicePhone = itemCarServicePhone;
    this.itemCarServiceTagFlow = itemCarServiceTagFlow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout_ attributes on the root get no
    // parent-derived layout params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating detached lets the inflater build matching layout
    // params, and attachment is then done explicitly below.
    View root = inflater.inflate(R.layout.item_car_service, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarServiceBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the labeled block knows
    // which view was missing.
    int id;
    // Any failed lookup breaks out of this block and skips the return. The lookups run in a fixed
    // order, so if both the address text and the call image are absent, the message names only
    // item_car_service_address_tv because it is checked first.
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

      // The cast assumes the layout's top element is a LinearLayout, and another root type throws
      // ClassCastException here even after all children were found.
      return new ItemCarServiceBinding((LinearLayout) rootView, itemCarServiceAddressTv,
          itemCarServiceCallPhoneImg, itemCarServiceDistanceLl, itemCarServiceDistanceTv,
          itemCarServiceImg, itemCarServiceName, itemCarServicePhone, itemCarServiceTagFlow);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, for example ending
    // in id/item_car_service_phone, which the exception message then appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
