/*
 * Binds item_file, a ConstraintLayout root holding two ImageViews and one TextView, to final
 * fields. Control passes from inflate into bind, which checks file_img, file_name and select_img
 * in that order. The first absent view is reported in a NullPointerException. Only a fully
 * resolved set reaches the private constructor, and getRoot returns the ConstraintLayout for
 * display.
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

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileImg;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView selectImg;

  /**
   * Private, so a binding can only be produced by bind after every lookup succeeded.
   */
  private ItemFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileImg,
      @NonNull TextView fileName, @NonNull ImageView selectImg) {
    this.rootView = rootView;
    this.fileImg = fileImg;
    this.fileName = fileName;
    this.selectImg = selectImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below only when asked, and
    // that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the code after the block can report which view was missing.
    int id;
    missingId: {
      id = R.id.file_img;
      ImageView fileImg = ViewBindings.findChildViewById(rootView, id);
      if (fileImg == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // Reached only when file_img and file_name were both found, so an error naming select_img
      // means the first two exist.
      id = R.id.select_img;
      ImageView selectImg = ViewBindings.findChildViewById(rootView, id);
      if (selectImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemFileBinding((ConstraintLayout) rootView, fileImg, fileName, selectImg);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
