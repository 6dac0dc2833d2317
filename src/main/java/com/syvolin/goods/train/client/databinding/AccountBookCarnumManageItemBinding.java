/*
 * Gives typed fields for one row of the account_book_carnum_manage_item layout: a RelativeLayout
 * root with a delete icon and a name label. The inflate overloads inflate the layout and call
 * bind. bind finds the two children and builds the object, or throws naming the first missing ID.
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

public final class AccountBookCarnumManageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCarNumItemDelete;

  @NonNull
  public final TextView tvCarNumItemName;

  /**
   * Private so that instances come only from bind, after both views have been found.
   */
  private AccountBookCarnumManageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCarNumItemDelete, @NonNull TextView tvCarNumItemName) {
    this.rootView = rootView;
    this.ivCarNumItemDelete = ivCarNumItemDelete;
    this.tvCarNumItemName = tvCarNumItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookCarnumManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no LayoutParams from its layout_ attributes, so a list parent
    // should be passed through the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookCarnumManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row gets the parent's LayoutParams but stays
    // unattached, which is the form RecyclerView needs because it adds rows itself.
    View root = inflater.inflate(R.layout.account_book_carnum_manage_item, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookCarnumManageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds each ID before its lookup, so if tv_car_num_item_name is missing, the delete icon
    // has already been found and the message names the label.
    missingId: {
      id = R.id.iv_car_num_item_delete;
      ImageView ivCarNumItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCarNumItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_car_num_item_name;
      TextView tvCarNumItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumItemName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a RelativeLayout.
      return new AccountBookCarnumManageItemBinding((RelativeLayout) rootView, ivCarNumItemDelete,
          tvCarNumItemName);
    }
    // Reached only through a break; the numeric id becomes a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
