/*
 * Binds the views of the item_archives_detail layout so callers reach them through typed final
 * fields instead of repeated lookups. Either inflate overload inflates that layout and hands the
 * new root to bind. bind looks up four children by id, reuses the root itself as
 * itemArchivesDetailCl, and builds the instance only when every lookup succeeds. A missing child
 * stops binding with a NullPointerException that names the resource.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemArchivesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ConstraintLayout itemArchivesDetailCl;

  @NonNull
  public final ImageView sHImg;

  @NonNull
  public final ImageView showImg;

  private ItemArchivesDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteImg, @NonNull TextView fileName,
      @NonNull ConstraintLayout itemArchivesDetailCl, @NonNull ImageView sHImg,
      @NonNull ImageView showImg) {
    this.rootView = rootView;
    this.deleteImg = deleteImg;
    this.fileName = fileName;
    this.itemArchivesDetailCl = itemArchivesDetailCl;
    this.sHImg = sHImg;
    this.showImg = showImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArchivesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArchivesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root's layout attributes become
    // LayoutParams for that parent, yet makes inflate return the new root rather than the parent,
    // which is what bind must receive. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_archives_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArchivesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break out of this block leaves the id of the first
    // missing child for the error message; e.g. if delete_img is found and file_name is not, the
    // message names file_name.
    missingId: {
      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      ConstraintLayout itemArchivesDetailCl = (ConstraintLayout) rootView;

      id = R.id.s_h_img;
      ImageView sHImg = ViewBindings.findChildViewById(rootView, id);
      if (sHImg == null) {
        break missingId;
      }

      id = R.id.show_img;
      ImageView showImg = ViewBindings.findChildViewById(rootView, id);
      if (showImg == null) {
        break missingId;
      }

      return new ItemArchivesDetailBinding((ConstraintLayout) rootView, deleteImg, fileName,
          itemArchivesDetailCl, sHImg, showImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
