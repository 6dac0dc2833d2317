/*
 * Binds the publish_item_add layout, whose RelativeLayout root is also its only exposed view; bind
 * does no id lookups, so it can fail only on the null check or the cast.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvolin.goods.train.client.R;

public final class PublishItemAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind fills it from the root rather than by id.
   */
  @NonNull
  public final RelativeLayout llPublishAdd;

  private PublishItemAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llPublishAdd) {
    this.rootView = rootView;
    this.llPublishAdd = llPublishAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.publish_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishItemAddBinding bind(@NonNull View rootView) {
    // With no lookups to catch a bad root, this explicit check is the only guard; a null rootView
    // fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a RelativeLayout; any other class throws ClassCastException.
    RelativeLayout llPublishAdd = (RelativeLayout) rootView;

    return new PublishItemAddBinding((RelativeLayout) rootView, llPublishAdd);
  }
}
