/*
 * Wraps a RelativeLayout-rooted comment row, exposing two ImageViews and five TextViews as final
 * fields. Either inflate overload builds the row and ends in bind, and bind can also wrap a row
 * that already exists. bind resolves the seven children in declaration order. It either returns a
 * fully populated instance or throws a NullPointerException naming the first absent id.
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

/**
 * Instances hold no state beyond the view references, so binding the same root twice yields two
 * objects pointing at the same widgets.
 */
public final class CircleListItemCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCommentItemDelete;

  @NonNull
  public final ImageView ivCommentItemHeader;

  @NonNull
  public final TextView tvCommemtItemContent;

  @NonNull
  public final TextView tvCommemtItemTime;

  @NonNull
  public final TextView tvCommentItemHeadname;

  @NonNull
  public final TextView tvCommentItemName;

  @NonNull
  public final TextView tvCommentItemShielding;

  /**
   * Private, so bind is the only way to construct an instance, and every reference has been
   * checked for null before construction.
   */
  private CircleListItemCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCommentItemDelete, @NonNull ImageView ivCommentItemHeader,
      @NonNull TextView tvCommemtItemContent, @NonNull TextView tvCommemtItemTime,
      @NonNull TextView tvCommentItemHeadname, @NonNull TextView tvCommentItemName,
      @NonNull TextView tvCommentItemShielding) {
    this.rootView = rootView;
    this.ivCommentItemDelete = ivCommentItemDelete;
    this.ivCommentItemHeader = ivCommentItemHeader;
    this.tvCommemtItemContent = tvCommemtItemContent;
    this.tvCommemtItemTime = tvCommemtItemTime;
    this.tvCommentItemHeadname = tvCommentItemHeadname;
    this.tvCommentItemName = tvCommentItemName;
    this.tvCommentItemShielding = tvCommentItemShielding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleListItemCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attaching; the row gets no parent-based
    // LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListItemCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_list_item_comment_item, parent, false);
    // Reached only when attachToParent is true, and then parent must be non-null. The row is added
    // with the LayoutParams the inflater built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListItemCommentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_comment_item_delete;
      ImageView ivCommentItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_comment_item_header;
      ImageView ivCommentItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_commemt_item_content;
      TextView tvCommemtItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommemtItemContent == null) {
        break missingId;
      }

      id = R.id.tv_commemt_item_time;
      TextView tvCommemtItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommemtItemTime == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_headname;
      TextView tvCommentItemHeadname = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentItemHeadname == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_name;
      TextView tvCommentItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentItemName == null) {
        break missingId;
      }

      id = R.id.tv_comment_item_shielding;
      TextView tvCommentItemShielding = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentItemShielding == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout. A different root type throws
      // ClassCastException here, after all seven lookups have already passed.
      return new CircleListItemCommentItemBinding((RelativeLayout) rootView, ivCommentItemDelete,
          ivCommentItemHeader, tvCommemtItemContent, tvCommemtItemTime, tvCommentItemHeadname,
          tvCommentItemName, tvCommentItemShielding);
    }
    // Example: if iv_comment_item_header is absent, id was set to that value just before the null
    // check and the five TextView lookups never run. The header id is resolved and reported here,
    // not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
