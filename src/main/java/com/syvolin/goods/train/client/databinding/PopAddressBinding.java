/*
 * Holds typed references to the views of the pop_address layout: three TextViews and a
 * LinearLayout. popAddressLay is the root itself, not a child, so bind looks up only the three
 * TextViews. The inflate overloads feed the inflated root into bind, and bind builds the instance
 * only when every lookup succeeds. popAddressLay and getRoot therefore return the same view
 * object.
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

public final class PopAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popAddressGuoTv;

  @NonNull
  public final LinearLayout popAddressLay;

  @NonNull
  public final TextView popAddressShengTv;

  @NonNull
  public final TextView popAddressShiTv;

  /**
   * popAddressLay and rootView receive the same object from bind.
   */
  private PopAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView popAddressGuoTv,
      @NonNull LinearLayout popAddressLay, @NonNull TextView popAddressShengTv,
      @NonNull TextView popAddressShiTv) {
    this.rootView = rootView;
    this.popAddressGuoTv = popAddressGuoTv;
    this.popAddressLay = popAddressLay;
    this.popAddressShengTv = popAddressShengTv;
    this.popAddressShiTv = popAddressShiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually below rather than by the inflater. A true value requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddressBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.pop_address_guo_tv;
      TextView popAddressGuoTv = ViewBindings.findChildViewById(rootView, id);
      if (popAddressGuoTv == null) {
        break missingId;
      }

      // No lookup and no null check here, because this is the root cast. A root that is not a
      // LinearLayout throws ClassCastException at this point, after pop_address_guo_tv was found
      // but before the other lookups run.
      LinearLayout popAddressLay = (LinearLayout) rootView;

      id = R.id.pop_address_sheng_tv;
      TextView popAddressShengTv = ViewBindings.findChildViewById(rootView, id);
      if (popAddressShengTv == null) {
        break missingId;
      }

      id = R.id.pop_address_shi_tv;
      TextView popAddressShiTv = ViewBindings.findChildViewById(rootView, id);
      if (popAddressShiTv == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in popAddressLay.
      return new PopAddressBinding((LinearLayout) rootView, popAddressGuoTv, popAddressLay,
          popAddressShengTv, popAddressShiTv);
    }
    // For example, if pop_address_shi_tv is the absent view, id holds that id and the message
    // names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
