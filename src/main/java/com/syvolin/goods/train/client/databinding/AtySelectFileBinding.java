/*
 * Gives typed access to the aty_select_file layout's back ImageView, file RecyclerView and select
 * TextView. Inflating ends in bind, which finds the three children by ID in order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class AtySelectFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final RecyclerView selectFileRv;

  @NonNull
  public final TextView selectTv;

  private AtySelectFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImg,
      @NonNull RecyclerView selectFileRv, @NonNull TextView selectTv) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.selectFileRv = selectFileRv;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.aty_select_file, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySelectFileBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break it identifies which view was missing.
    int id;
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.select_file_rv;
      RecyclerView selectFileRv = ViewBindings.findChildViewById(rootView, id);
      if (selectFileRv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      TextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new AtySelectFileBinding((LinearLayout) rootView, backImg, selectFileRv, selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
