/*
 * Binds item_gridimg_item, whose whole layout is a single ImageView, and exposes it both as the
 * root and as imgItem. bind performs no child lookups. It can only fail on a null view or on a
 * root of another type.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvolin.goods.train.client.R;

public final class ItemGridimgItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgItem;

  private ItemGridimgItemBinding(@NonNull ImageView rootView, @NonNull ImageView imgItem) {
    this.rootView = rootView;
    this.imgItem = imgItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridimgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridimgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches explicitly only on request, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_gridimg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridimgItemBinding bind(@NonNull View rootView) {
    // With no child to look up there is no missing-id path, so this explicit check is the only
    // guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgItem and rootView end up as the same object.
    ImageView imgItem = (ImageView) rootView;

    return new ItemGridimgItemBinding((ImageView) rootView, imgItem);
  }
}
