/*
 * Holds the views of the account_book_type_manage layout: a LinearLayout root, a nested section
 * bound through BaseTitleBinding, a RecyclerView and a TextView. bind finds the section by id and
 * hands it to BaseTitleBinding.bind, then looks up the other two. The object is built only after
 * all three are found, so every field is non-null.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AccountBookTypeManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RecyclerView rvExpenseTypeManage;

  @NonNull
  public final TextView tvExpenseTypeAdd;

  private AccountBookTypeManageBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull RecyclerView rvExpenseTypeManage,
      @NonNull TextView tvExpenseTypeAdd) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.rvExpenseTypeManage = rvExpenseTypeManage;
    this.tvExpenseTypeAdd = tvExpenseTypeAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookTypeManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookTypeManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView below runs only when attachToParent is true and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.account_book_type_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookTypeManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_title;
      // A plain View is enough here because the section is wrapped by BaseTitleBinding.bind rather
      // than used directly. The null check runs first, so that call never receives null.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything it throws surfaces ahead of a missing
      // RecyclerView or TextView.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.rv_expense_type_manage;
      RecyclerView rvExpenseTypeManage = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenseTypeManage == null) {
        break missingId;
      }

      id = R.id.tv_expense_type_add;
      TextView tvExpenseTypeAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTypeAdd == null) {
        break missingId;
      }

      return new AccountBookTypeManageBinding((LinearLayout) rootView, binding_baseTitle,
          rvExpenseTypeManage, tvExpenseTypeAdd);
    }
    // id names the last lookup attempted, for example rv_expense_type_manage when the section was
    // found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
