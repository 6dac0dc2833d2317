/*
 * Gives typed access to the eight required child views of the item_archives layout. Either inflate
 * overload inflates the layout with attachToRoot false, optionally adds it to the parent, and
 * passes the root to bind. bind searches beneath that root for each id in a fixed order. It either
 * builds a binding whose fields are all non-null or throws a NullPointerException naming the first
 * absent id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView archivesNextImg;

  @NonNull
  public final TextView archivesStatusTv;

  @NonNull
  public final TextView archivesTimeTv;

  @NonNull
  public final TextView archivesTypeTv;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup; the
   * TextView, ImageView and layout fields need a view of a matching class, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final View itemArchivesLines;

  @NonNull
  public final LinearLayout lookLl;

  @NonNull
  public final RelativeLayout rightLl;

  @NonNull
  public final TextView xJTv;

  /**
   * Private, so every instance comes from bind with all eight children set.
   */
  private ItemArchivesBinding(@NonNull LinearLayout rootView, @NonNull ImageView archivesNextImg,
      @NonNull TextView archivesStatusTv, @NonNull TextView archivesTimeTv,
      @NonNull TextView archivesTypeTv, @NonNull View itemArchivesLines,
      @NonNull LinearLayout lookLl, @NonNull RelativeLayout rightLl, @NonNull TextView xJTv) {
    this.rootView = rootView;
    this.archivesNextImg = archivesNextImg;
    this.archivesStatusTv = archivesStatusTv;
    this.archivesTimeTv = archivesTimeTv;
    this.archivesTypeTv = archivesTypeTv;
    this.itemArchivesLines = itemArchivesLines;
    this.lookLl = lookLl;
    this.rightLl = rightLl;
    this.xJTv = xJTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is what gets bound; a given parent only supplies
    // layout params unless attachToParent makes the next line add the view.
    View root = inflater.inflate(R.layout.item_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchivesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.archives_next_img;
      ImageView archivesNextImg = ViewBindings.findChildViewById(rootView, id);
      if (archivesNextImg == null) {
        break missingId;
      }

      id = R.id.archives_status_tv;
      TextView archivesStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (archivesStatusTv == null) {
        break missingId;
      }

      id = R.id.archives_time_tv;
      TextView archivesTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (archivesTimeTv == null) {
        break missingId;
      }

      id = R.id.archives_type_tv;
      TextView archivesTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (archivesTypeTv == null) {
        break missingId;
      }

      id = R.id.itemArchivesLines;
      // Typed as View, this lookup comes back null only when no view with this id exists beneath
      // the root.
      View itemArchivesLines = ViewBindings.findChildViewById(rootView, id);
      if (itemArchivesLines == null) {
        break missingId;
      }

      id = R.id.look_ll;
      LinearLayout lookLl = ViewBindings.findChildViewById(rootView, id);
      if (lookLl == null) {
        break missingId;
      }

      id = R.id.right_ll;
      RelativeLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.x_j_tv;
      TextView xJTv = ViewBindings.findChildViewById(rootView, id);
      if (xJTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemArchivesBinding((LinearLayout) rootView, archivesNextImg, archivesStatusTv,
          archivesTimeTv, archivesTypeTv, itemArchivesLines, lookLl, rightLl, xJTv);
    }
    // Example: a layout lacking look_ll breaks at that check, so the message names id/look_ll, and
    // right_ll and x_j_tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
