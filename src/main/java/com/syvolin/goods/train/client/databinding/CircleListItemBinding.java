/*
 * Binds a LinearLayout-rooted list item made of eighteen child views: four ImageViews, two
 * LinearLayouts, two RecyclerViews and ten TextViews. inflate creates the tree and passes it to
 * bind. bind looks every child up by id in the same order the fields are declared, and calls the
 * private constructor only once all eighteen are found. The first missing id ends the lookups and
 * is reported by name in a NullPointerException. Nothing here sets text, images, visibility or
 * adapters; the fields are only handles to the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class CircleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircleItemDelete;

  @NonNull
  public final ImageView ivCircleItemRefuse;

  @NonNull
  public final ImageView ivCircleListItemCollapse;

  @NonNull
  public final ImageView ivCircleListItemHeader;

  /**
   * This LinearLayout and llCircleListItemCollapse are children found by id. They are distinct
   * from rootView, which is also a LinearLayout but is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llCircleItemRefuse;

  @NonNull
  public final LinearLayout llCircleListItemCollapse;

  /**
   * Neither RecyclerView gets an adapter or layout manager from this class, so both must be
   * attached elsewhere before either list can show rows.
   */
  @NonNull
  public final RecyclerView rvCircleItemComment;

  @NonNull
  public final RecyclerView rvCircleItemPics;

  @NonNull
  public final TextView tvCircleItemCommentNum;

  @NonNull
  public final TextView tvCircleItemContent;

  @NonNull
  public final TextView tvCircleItemName;

  @NonNull
  public final TextView tvCircleItemRefuseReason;

  @NonNull
  public final TextView tvCircleItemShielding;

  @NonNull
  public final TextView tvCircleItemTime;

  @NonNull
  public final TextView tvCircleListItemCollapse;

  @NonNull
  public final TextView tvCircleListItemCommment;

  @NonNull
  public final TextView tvCircleListItemHeadname;

  @NonNull
  public final TextView tvCircleListItemSource;

  /**
   * Parameter order matches the field order and the argument order in bind. Most parameters share
   * a type, so swapping two TextView arguments would still compile and would cross-wire the
   * fields.
   */
  private CircleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCircleItemDelete, @NonNull ImageView ivCircleItemRefuse,
      @NonNull ImageView ivCircleListItemCollapse, @NonNull ImageView ivCircleListItemHeader,
      @NonNull LinearLayout llCircleItemRefuse, @NonNull LinearLayout llCircleListItemCollapse,
      @NonNull RecyclerView rvCircleItemComment, @NonNull RecyclerView rvCircleItemPics,
      @NonNull TextView tvCircleItemCommentNum, @NonNull TextView tvCircleItemContent,
      @NonNull TextView tvCircleItemName, @NonNull TextView tvCircleItemRefuseReason,
      @NonNull TextView tvCircleItemShielding, @NonNull TextView tvCircleItemTime,
      @NonNull TextView tvCircleListItemCollapse, @NonNull TextView tvCircleListItemCommment,
      @NonNull TextView tvCircleListItemHeadname, @NonNull TextView tvCircleListItemSource) {
    this.rootView = rootView;
    this.ivCircleItemDelete = ivCircleItemDelete;
    this.ivCircleItemRefuse = ivCircleItemRefuse;
    this.ivCircleListItemCollapse = ivCircleListItemCollapse;
    this.ivCircleListItemHeader = ivCircleListItemHeader;
    this.llCircleItemRefuse = llCircleItemRefuse;
    this.llCircleListItemCollapse = llCircleListItemCollapse;
    this.rvCircleItemComment = rvCircleItemComment;
    this.rvCircleItemPics = rvCircleItemPics;
    this.tvCircleItemCommentNum = tvCircleItemCommentNum;
    this.tvCircleItemContent = tvCircleItemContent;
    this.tvCircleItemName = tvCircleItemName;
    this.tvCircleItemRefuseReason = tvCircleItemRefuseReason;
    this.tvCircleItemShielding = tvCircleItemShielding;
    this.tvCircleItemTime = tvCircleItemTime;
    this.tvCircleListItemCollapse = tvCircleListItemCollapse;
    this.tvCircleListItemCommment = tvCircleListItemCommment;
    this.tvCircleListItemHeadname = tvCircleListItemHeadname;
    this.tvCircleListItemSource = tvCircleListItemSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, already narrowed to LinearLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static CircleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build LayoutParams for the root, so layout_width and
    // layout_height on the root element are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root LayoutParams built for that parent's type, and
    // leaves attaching to the addView below. That call throws if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.circle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing, only the first in this
      // sequence appears in the error.
      id = R.id.iv_circle_item_delete;
      ImageView ivCircleItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_circle_item_refuse;
      ImageView ivCircleItemRefuse = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleItemRefuse == null) {
        break missingId;
      }

      id = R.id.iv_circle_list_item_collapse;
      ImageView ivCircleListItemCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleListItemCollapse == null) {
        break missingId;
      }

      id = R.id.iv_circle_list_item_header;
      ImageView ivCircleListItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleListItemHeader == null) {
        break missingId;
      }

      id = R.id.ll_circle_item_refuse;
      LinearLayout llCircleItemRefuse = ViewBindings.findChildViewById(rootView, id);
      if (llCircleItemRefuse == null) {
        break missingId;
      }

      id = R.id.ll_circle_list_item_collapse;
      LinearLayout llCircleListItemCollapse = ViewBindings.findChildViewById(rootView, id);
      if (llCircleListItemCollapse == null) {
        break missingId;
      }

      // The two RecyclerView lookups expect the androidx RecyclerView class in the layout. Any
      // other widget under these ids fails with ClassCastException at the assignment.
      id = R.id.rv_circle_item_comment;
      RecyclerView rvCircleItemComment = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleItemComment == null) {
        break missingId;
      }

      id = R.id.rv_circle_item_pics;
      RecyclerView rvCircleItemPics = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleItemPics == null) {
        break missingId;
      }

      id = R.id.tv_circle_item_comment_num;
      TextView tvCircleItemCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleItemCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_circle_item_content;
      TextView tvCircleItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleItemContent == null) {
        break missingId;
      }

      id = R.id.tv_circle_item_name;
      TextView tvCircleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleItemName == null) {
        break missingId;
      }

      id = R.id.tv_circle_item_refuse_reason;
      TextView tvCircleItemRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleItemRefuseReason == null) {
        break missingId;
      }

      id = R.id.tv_circle_item_shielding;
      TextView tvCircleItemShielding = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleItemShielding == null) {
        break missingId;
      }

      id = R.id.tv_circle_item_time;
      TextView tvCircleItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleItemTime == null) {
        break missingId;
      }

      id = R.id.tv_circle_list_item_collapse;
      TextView tvCircleListItemCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleListItemCollapse == null) {
        break missingId;
      }

      id = R.id.tv_circle_list_item_commment;
      TextView tvCircleListItemCommment = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleListItemCommment == null) {
        break missingId;
      }

      id = R.id.tv_circle_list_item_headname;
      TextView tvCircleListItemHeadname = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleListItemHeadname == null) {
        break missingId;
      }

      id = R.id.tv_circle_list_item_source;
      TextView tvCircleListItemSource = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleListItemSource == null) {
        break missingId;
      }

      // Example: when all eighteen lookups are non-null, the block returns here and the labelled
      // break is never taken. A single null, say for tv_circle_item_time, skips this line and the
      // four lookups after it. The cast also requires the root to be a LinearLayout.
      return new CircleListItemBinding((LinearLayout) rootView, ivCircleItemDelete,
          ivCircleItemRefuse, ivCircleListItemCollapse, ivCircleListItemHeader, llCircleItemRefuse,
          llCircleListItemCollapse, rvCircleItemComment, rvCircleItemPics, tvCircleItemCommentNum,
          tvCircleItemContent, tvCircleItemName, tvCircleItemRefuseReason, tvCircleItemShielding,
          tvCircleItemTime, tvCircleListItemCollapse, tvCircleListItemCommment,
          tvCircleListItemHeadname, tvCircleListItemSource);
    }
    // getResourceName turns the stored integer id into a name of the form package:id/entry. The
    // message is then the fixed prefix followed by that name, for example ending in
    // id/tv_circle_item_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
