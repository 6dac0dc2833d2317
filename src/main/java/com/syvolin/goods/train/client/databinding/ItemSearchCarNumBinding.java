/*
 * Keeps typed references to the item_search_car_num layout: an image view and a text view exposed
 * as img and itemButton, under a LinearLayout root. inflate builds the layout and passes it to
 * bind, which finds both views by id and builds the binding, or throws naming the first id it
 * could not find.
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

public final class ItemSearchCarNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemButton;

  private ItemSearchCarNumBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.img = img;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCarNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCarNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent supplies layout parameters only; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_car_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCarNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up first, so if both views are missing the message names R.id.img, the id
      // held at the break.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.item_button;
      // itemButton is typed TextView and the assignment casts, so the view under item_button must
      // be a TextView or a subclass of it.
      TextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      return new ItemSearchCarNumBinding((LinearLayout) rootView, img, itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
