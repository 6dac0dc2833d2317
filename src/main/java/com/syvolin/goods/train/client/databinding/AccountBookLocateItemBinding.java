/*
 * Binds the account_book_locate_item layout, whose LinearLayout root is itself exposed as
 * llLocateItem beside two TextViews. inflate builds the view and bind fills the fields. bind looks
 * up only the two TextViews; a missing one raises a NullPointerException naming it.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AccountBookLocateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and llLocateItem refer to one view.
   */
  @NonNull
  public final LinearLayout llLocateItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  private AccountBookLocateItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocateItem, @NonNull TextView tvAddress, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.llLocateItem = llLocateItem;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookLocateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookLocateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the root that bind casts and reuses as
    // llLocateItem.
    View root = inflater.inflate(R.layout.account_book_locate_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookLocateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly, because findChildViewById searches only descendants and would
      // not match the root's own ID; no lookup means id is first assigned below.
      LinearLayout llLocateItem = (LinearLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // If tv_address exists but tv_date does not, id holds R.id.tv_date when the block is left.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new AccountBookLocateItemBinding((LinearLayout) rootView, llLocateItem, tvAddress,
          tvDate);
    }
    // Reached only from a break, where id always holds a looked-up ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
