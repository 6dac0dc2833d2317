/*
 * Holds typed references to the views of the pop_idcard layout: one RecyclerView and the
 * LinearLayout root, exposed a second time as popAddressLay. Both inflate overloads end in bind.
 * bind needs only the single lookup for pop_idcard_rv to succeed before it builds the instance.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class PopIdcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popAddressLay;

  @NonNull
  public final RecyclerView popIdcardRv;

  private PopIdcardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout popAddressLay,
      @NonNull RecyclerView popIdcardRv) {
    this.rootView = rootView;
    this.popAddressLay = popAddressLay;
    this.popIdcardRv = popIdcardRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIdcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_idcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIdcardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so popAddressLay is never null and shares identity
      // with rootView. A non-LinearLayout root throws ClassCastException here.
      LinearLayout popAddressLay = (LinearLayout) rootView;

      id = R.id.pop_idcard_rv;
      RecyclerView popIdcardRv = ViewBindings.findChildViewById(rootView, id);
      if (popIdcardRv == null) {
        break missingId;
      }

      return new PopIdcardBinding((LinearLayout) rootView, popAddressLay, popIdcardRv);
    }
    // The only id that can reach this line is pop_idcard_rv, so its resource name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
