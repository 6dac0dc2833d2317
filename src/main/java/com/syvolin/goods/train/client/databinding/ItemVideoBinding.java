/*
 * Wraps the item_video layout: a LinearLayout root with two ImageViews and a ConstraintLayout,
 * each found by ID. The inflate overloads create the tree and delegate to bind. Bind looks up each
 * child in a fixed order and either builds the binding or reports the first ID that was not found.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemVideoStart;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ConstraintLayout videoRl;

  private ItemVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemVideoStart,
      @NonNull ImageView videoImg, @NonNull ConstraintLayout videoRl) {
    this.rootView = rootView;
    this.itemVideoStart = itemVideoStart;
    this.videoImg = videoImg;
    this.videoRl = videoRl;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block and falls through to the throw below; id still holds the ID last
    // searched, so the message names the first missing view, for example video_img when
    // item_video_start exists but video_img does not.
    missingId: {
      id = R.id.item_video_start;
      ImageView itemVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoStart == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImg = ViewBindings.findChildViewById(rootView, id);
      if (videoImg == null) {
        break missingId;
      }

      id = R.id.video_rl;
      ConstraintLayout videoRl = ViewBindings.findChildViewById(rootView, id);
      if (videoRl == null) {
        break missingId;
      }

      // Every lookup succeeded; a root that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new ItemVideoBinding((LinearLayout) rootView, itemVideoStart, videoImg, videoRl);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
