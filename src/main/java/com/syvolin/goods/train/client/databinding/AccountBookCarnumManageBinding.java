/*
 * Binds the account_book_carnum_manage layout, a LinearLayout with an included title section, a
 * list and an add label. The inflate overloads inflate the layout and call bind. bind finds the
 * included title's root view, wraps it with BaseTitleBinding.bind, then checks the list and the
 * label. It returns an instance only when all three lookups succeed, and otherwise throws naming
 * the first missing ID.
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

public final class AccountBookCarnumManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds another binding object, built from the view with ID base_title, rather than a view.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RecyclerView rvCarnumManage;

  @NonNull
  public final TextView tvCarnumAdd;

  private AccountBookCarnumManageBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull RecyclerView rvCarnumManage,
      @NonNull TextView tvCarnumAdd) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.rvCarnumManage = rvCarnumManage;
    this.tvCarnumAdd = tvCarnumAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookCarnumManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no LayoutParams, so the caller attaches
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookCarnumManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root; any attaching happens below,
    // and a true flag with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.account_book_carnum_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookCarnumManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.base_title;
      // Found as a plain View because it is only the root of the included title; its inner views
      // are resolved in the next step.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs before the list and label lookups, so any exception from BaseTitleBinding.bind passes
      // through uncaught before those IDs are checked.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.rv_carnum_manage;
      RecyclerView rvCarnumManage = ViewBindings.findChildViewById(rootView, id);
      if (rvCarnumManage == null) {
        break missingId;
      }

      id = R.id.tv_carnum_add;
      TextView tvCarnumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCarnumAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new AccountBookCarnumManageBinding((LinearLayout) rootView, binding_baseTitle,
          rvCarnumManage, tvCarnumAdd);
    }
    // Only a break leads here; id still holds the first ID that was not found, such as
    // tv_carnum_add when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
