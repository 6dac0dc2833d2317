/*
 * Holds typed references to the views of the aty_consignment_sale layout: a button, a RecyclerView
 * and a title section wrapped in its own BaseTitleBinding. Both inflate overloads end in bind,
 * which finds each child by id and builds the object only when all three are present. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyConsignmentSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button saleBtn;

  @NonNull
  public final RecyclerView saleRv;

  @NonNull
  public final BaseTitleBinding title;

  private AtyConsignmentSaleBinding(@NonNull LinearLayout rootView, @NonNull Button saleBtn,
      @NonNull RecyclerView saleRv, @NonNull BaseTitleBinding title) {
    this.rootView = rootView;
    this.saleBtn = saleBtn;
    this.saleRv = saleRv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyConsignmentSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyConsignmentSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is always false so that the returned
    // root is the layout itself, and adding it by hand below keeps that true when attaching.
    View root = inflater.inflate(R.layout.aty_consignment_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyConsignmentSaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this block with id still set to the failed lookup. For example, if saleBtn is
    // found but sale_rv is not, the code reaches the throw with id equal to R.id.sale_rv.
    missingId: {
      id = R.id.saleBtn;
      Button saleBtn = ViewBindings.findChildViewById(rootView, id);
      if (saleBtn == null) {
        break missingId;
      }

      id = R.id.sale_rv;
      RecyclerView saleRv = ViewBindings.findChildViewById(rootView, id);
      if (saleRv == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      return new AtyConsignmentSaleBinding((LinearLayout) rootView, saleBtn, saleRv,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
