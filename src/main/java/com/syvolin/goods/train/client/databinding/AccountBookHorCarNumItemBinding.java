/*
 * Binds the two views of the account_book_hor_car_num_item layout, an ImageView and a TextView
 * under a LinearLayout root. inflate builds the tree and bind fills the fields. bind throws,
 * naming the first absent ID, rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AccountBookHorCarNumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAccountbookHorCarnumSelect;

  @NonNull
  public final TextView tvAccountbookHorCarnumItem;

  private AccountBookHorCarNumItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAccountbookHorCarnumSelect,
      @NonNull TextView tvAccountbookHorCarnumItem) {
    this.rootView = rootView;
    this.ivAccountbookHorCarnumSelect = ivAccountbookHorCarnumSelect;
    this.tvAccountbookHorCarnumItem = tvAccountbookHorCarnumItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookHorCarNumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item is neither attached nor given a container's layout params; the
    // three-argument overload with a parent supplies those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookHorCarNumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the item's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.account_book_hor_car_num_item, parent, false);
    // A true flag with a null parent would fail on this call, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookHorCarNumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, the order here means iv_accountbook_hor_carnum_select is the
      // one named in the exception.
      id = R.id.iv_accountbook_hor_carnum_select;
      ImageView ivAccountbookHorCarnumSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountbookHorCarnumSelect == null) {
        break missingId;
      }

      id = R.id.tv_accountbook_hor_carnum_item;
      TextView tvAccountbookHorCarnumItem = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountbookHorCarnumItem == null) {
        break missingId;
      }

      // Only reached when both lookups returned non-null views.
      return new AccountBookHorCarNumItemBinding((LinearLayout) rootView,
          ivAccountbookHorCarnumSelect, tvAccountbookHorCarnumItem);
    }
    // The ID left in id is turned into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
