/*
 * Binds the account_book_type_item_add layout, whose root LinearLayout is also exposed as
 * llExpenseTypeAdd. getRoot and that field return one object, and bind does no id lookups, only a
 * null check and a cast.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvolin.goods.train.client.R;

public final class AccountBookTypeItemAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpenseTypeAdd;

  private AccountBookTypeItemAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExpenseTypeAdd) {
    this.rootView = rootView;
    this.llExpenseTypeAdd = llExpenseTypeAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookTypeItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookTypeItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so attaching stays under the control of the attachToParent flag.
    View root = inflater.inflate(R.layout.account_book_type_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookTypeItemAddBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llExpenseTypeAdd = (LinearLayout) rootView;

    return new AccountBookTypeItemAddBinding((LinearLayout) rootView, llExpenseTypeAdd);
  }
}
