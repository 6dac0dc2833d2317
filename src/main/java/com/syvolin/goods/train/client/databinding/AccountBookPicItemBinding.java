/*
 * Binds the account_book_pic_item layout, a RelativeLayout root holding two ImageViews, one for
 * the picture and one for the delete control. inflate creates the views and bind looks up both by
 * ID before building the binding. The first one not found ends bind with a NullPointerException
 * naming its ID.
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

public final class AccountBookPicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccountBookItemDelete;

  @NonNull
  public final ImageView ivAccountBookPicItem;

  private AccountBookPicItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccountBookItemDelete, @NonNull ImageView ivAccountBookPicItem) {
    this.rootView = rootView;
    this.ivAccountBookItemDelete = ivAccountBookItemDelete;
    this.ivAccountBookPicItem = ivAccountBookPicItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so it is left detached and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item's own root; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.account_book_pic_item, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the picture view, so if both are missing the delete view's ID is the one
      // reported.
      id = R.id.iv_account_book_item_delete;
      ImageView ivAccountBookItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBookItemDelete == null) {
        break missingId;
      }

      id = R.id.iv_account_book_pic_item;
      ImageView ivAccountBookPicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountBookPicItem == null) {
        break missingId;
      }

      // Reached only with both images found; the root must be a RelativeLayout for this cast.
      return new AccountBookPicItemBinding((RelativeLayout) rootView, ivAccountBookItemDelete,
          ivAccountBookPicItem);
    }
    // Turns the stored ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
