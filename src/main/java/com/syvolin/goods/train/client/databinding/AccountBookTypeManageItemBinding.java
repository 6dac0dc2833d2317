/*
 * Holds the views of the account_book_type_manage_item layout: a RelativeLayout root with an
 * ImageView and two TextViews. Both inflate overloads inflate detached, attach only when asked and
 * call bind. bind finds the three children by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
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

public final class AccountBookTypeManageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeManageItemDelete;

  @NonNull
  public final TextView tvTypeManageItemName;

  @NonNull
  public final TextView tvTypeManageItemShort;

  /**
   * Stores the views without checking them; bind guarantees none is null.
   */
  private AccountBookTypeManageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeManageItemDelete, @NonNull TextView tvTypeManageItemName,
      @NonNull TextView tvTypeManageItemShort) {
    this.rootView = rootView;
    this.ivTypeManageItemDelete = ivTypeManageItemDelete;
    this.tvTypeManageItemName = tvTypeManageItemName;
    this.tvTypeManageItemShort = tvTypeManageItemShort;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookTypeManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookTypeManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, so the root is added just once, below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_book_type_manage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookTypeManageItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is the ImageView, then the name TextView, then the short TextView. If the
    // first two are found but tv_type_manage_item_short is not, id still equals that id when
    // control leaves the block.
    missingId: {
      id = R.id.iv_type_manage_item_delete;
      ImageView ivTypeManageItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeManageItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_type_manage_item_name;
      TextView tvTypeManageItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeManageItemName == null) {
        break missingId;
      }

      id = R.id.tv_type_manage_item_short;
      TextView tvTypeManageItemShort = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeManageItemShort == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new AccountBookTypeManageItemBinding((RelativeLayout) rootView, ivTypeManageItemDelete,
          tvTypeManageItemName, tvTypeManageItemShort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
