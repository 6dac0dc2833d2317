/*
 * Keeps typed references to the item_select_child_brand layout: an image view and a name text view
 * under a LinearLayout root, which is exposed again as nameLl. inflate builds the layout and
 * passes it to bind, which finds both children by id and stores them through the private
 * constructor, or throws naming the first id it could not find.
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

public final class ItemSelectChildBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout nameLl;

  private ItemSelectChildBrandBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView name, @NonNull LinearLayout nameLl) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.nameLl = nameLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectChildBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectChildBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching, so parent gives layout parameters only; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_select_child_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectChildBrandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is checked before name, so with both missing the exception names R.id.img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Taken from the root, so no lookup or null check applies to nameLl.
      LinearLayout nameLl = (LinearLayout) rootView;

      return new ItemSelectChildBrandBinding((LinearLayout) rootView, img, name, nameLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
