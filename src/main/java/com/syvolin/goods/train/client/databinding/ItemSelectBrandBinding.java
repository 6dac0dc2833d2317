/*
 * Keeps typed references to the item_select_brand layout: a RecyclerView, a tag text view and the
 * LinearLayout root, which is exposed again as nameLl. inflate builds the layout and passes the
 * root to bind, which finds the RecyclerView and the text view by id and builds the binding, or
 * throws naming the first id it could not find.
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

public final class ItemSelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemChildRv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView tag;

  private ItemSelectBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemChildRv, @NonNull LinearLayout nameLl, @NonNull TextView tag) {
    this.rootView = rootView;
    this.itemChildRv = itemChildRv;
    this.nameLl = nameLl;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_child_rv;
      RecyclerView itemChildRv = ViewBindings.findChildViewById(rootView, id);
      if (itemChildRv == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so it needs no null check. If the root is not a
      // LinearLayout, this throws ClassCastException after item_child_rv is found but before tag
      // is checked.
      LinearLayout nameLl = (LinearLayout) rootView;

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      return new ItemSelectBrandBinding((LinearLayout) rootView, itemChildRv, nameLl, tag);
    }
    // id is either item_child_rv or tag here, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
