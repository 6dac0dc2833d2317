/*
 * Inflates or wraps a RelativeLayout-rooted item layout and gives typed access to its three
 * ImageViews. Both inflate overloads end in bind, which looks each child up by id in a fixed order
 * and builds the object only when all three are found; otherwise it throws, naming the first
 * missing id. All fields are final and set once, so an instance stays tied to the one view tree it
 * was bound to.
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

public final class BusinessCirclePicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircleItemDelete;

  @NonNull
  public final ImageView ivCirclePicItem;

  @NonNull
  public final ImageView ivVideo;

  private BusinessCirclePicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCircleItemDelete, @NonNull ImageView ivCirclePicItem,
      @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivCircleItemDelete = ivCircleItemDelete;
    this.ivCirclePicItem = ivCirclePicItem;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinessCirclePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so the root's own
    // layout_ attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessCirclePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams that suit it. False
    // keeps the root detached, because attaching is done by addView below, and that call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.business_circle_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessCirclePicItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_circle_item_delete;
      ImageView ivCircleItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_circle_pic_item;
      ImageView ivCirclePicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivCirclePicItem == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      return new BusinessCirclePicItemBinding((RelativeLayout) rootView, ivCircleItemDelete,
          ivCirclePicItem, ivVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
