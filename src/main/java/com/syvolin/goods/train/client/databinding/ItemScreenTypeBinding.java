/*
 * Keeps typed references to the item_screen_type layout: an image view and a name text view under
 * a LinearLayout root, which is also exposed as itemScreenCarLl. inflate builds the layout and
 * passes the root to bind. bind finds the two children by id and stores them through the private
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

public final class ItemScreenTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImg;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Points at the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout itemScreenCarLl;

  private ItemScreenTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImg,
      @NonNull TextView itemNameTv, @NonNull LinearLayout itemScreenCarLl) {
    this.rootView = rootView;
    this.itemImg = itemImg;
    this.itemNameTv = itemNameTv;
    this.itemScreenCarLl = itemScreenCarLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Built without attaching, so parent gives layout parameters only; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_screen_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_img is checked before item_name_tv, so when both are missing the message names
      // item_img.
      id = R.id.item_img;
      ImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNameTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it has no null check and cannot be the
      // reported id.
      LinearLayout itemScreenCarLl = (LinearLayout) rootView;

      return new ItemScreenTypeBinding((LinearLayout) rootView, itemImg, itemNameTv,
          itemScreenCarLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
