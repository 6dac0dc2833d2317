/*
 * Gives typed access to the children of the item_archives_car_number layout, which is rooted at a
 * RelativeLayout. bind looks up three child views by id and also exposes the root itself as
 * itemArchivesRl. It returns a binding only when every lookup succeeds and otherwise throws a
 * NullPointerException naming the first missing id. The inflate overloads inflate the layout and
 * pass its root to bind.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemArchivesCarNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemArchivesCarNumRl;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root rather than
   * searching for it.
   */
  @NonNull
  public final RelativeLayout itemArchivesRl;

  /**
   * Typed as plain View, so any view with this id is accepted.
   */
  @NonNull
  public final View itemArchivesView;

  @NonNull
  public final ImageView itemCarNumberSelectImg;

  @NonNull
  public final TextView itemCarNumberTv;

  private ItemArchivesCarNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemArchivesCarNumRl, @NonNull RelativeLayout itemArchivesRl,
      @NonNull View itemArchivesView, @NonNull ImageView itemCarNumberSelectImg,
      @NonNull TextView itemCarNumberTv) {
    this.rootView = rootView;
    this.itemArchivesCarNumRl = itemArchivesCarNumRl;
    this.itemArchivesRl = itemArchivesRl;
    this.itemArchivesView = itemArchivesView;
    this.itemCarNumberSelectImg = itemCarNumberSelectImg;
    this.itemCarNumberTv = itemCarNumberTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchivesCarNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchivesCarNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the bound view is the layout root; the next line does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_archives_car_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchivesCarNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemArchivesCarNumRl;
      RelativeLayout itemArchivesCarNumRl = ViewBindings.findChildViewById(rootView, id);
      if (itemArchivesCarNumRl == null) {
        break missingId;
      }

      // No lookup or null check: this is the root, which a search of its children would not
      // return, and it is cast to RelativeLayout just like the constructor argument below.
      RelativeLayout itemArchivesRl = (RelativeLayout) rootView;

      id = R.id.itemArchivesView;
      View itemArchivesView = ViewBindings.findChildViewById(rootView, id);
      if (itemArchivesView == null) {
        break missingId;
      }

      id = R.id.item_car_number_select_img;
      ImageView itemCarNumberSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (itemCarNumberSelectImg == null) {
        break missingId;
      }

      id = R.id.item_car_number_tv;
      TextView itemCarNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarNumberTv == null) {
        break missingId;
      }

      return new ItemArchivesCarNumberBinding((RelativeLayout) rootView, itemArchivesCarNumRl,
          itemArchivesRl, itemArchivesView, itemCarNumberSelectImg, itemCarNumberTv);
    }
    // Example: without item_car_number_tv, every earlier check passes and id is left at that last
    // id, so the message ends in id/item_car_number_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
