/*
 * Binds a RelativeLayout-rooted picture item holding two ImageViews, and exposes the root a second
 * time as the field rl. inflate creates the tree and calls bind, which looks up the two images by
 * id and throws, naming the first missing one.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class CircleListItemPicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivListItemPicItem;

  @NonNull
  public final ImageView ivListItemPicVideo;

  /**
   * rl is the root view itself, not a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rl;

  private CircleListItemPicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivListItemPicItem, @NonNull ImageView ivListItemPicVideo,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.ivListItemPicItem = ivListItemPicItem;
    this.ivListItemPicVideo = ivListItemPicVideo;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListItemPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListItemPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_list_item_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListItemPicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_list_item_pic_item;
      ImageView ivListItemPicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemPicItem == null) {
        break missingId;
      }

      id = R.id.iv_list_item_pic_video;
      ImageView ivListItemPicVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemPicVideo == null) {
        break missingId;
      }

      // No lookup is done for rl: the root is cast directly, so this field can never be missing
      // and no id is recorded for it on the error path.
      RelativeLayout rl = (RelativeLayout) rootView;

      // The root is cast twice to the same type, so the rootView and rl arguments are the one
      // RelativeLayout. A root of any other type has already failed with ClassCastException at the
      // cast above.
      return new CircleListItemPicItemBinding((RelativeLayout) rootView, ivListItemPicItem,
          ivListItemPicVideo, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
