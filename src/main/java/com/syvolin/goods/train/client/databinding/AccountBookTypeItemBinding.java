/*
 * Holds the two TextViews of the account_book_type_item layout under a LinearLayout root. Both
 * inflate overloads inflate the layout detached, optionally add it to the parent and then call
 * bind. bind resolves the children by id in order and refuses to build the object if either is
 * missing.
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

public final class AccountBookTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTypeItemName;

  @NonNull
  public final TextView tvTypeItemShortname;

  /**
   * Reached only from bind, after both TextViews were found.
   */
  private AccountBookTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTypeItemName, @NonNull TextView tvTypeItemShortname) {
    this.rootView = rootView;
    this.tvTypeItemName = tvTypeItemName;
    this.tvTypeItemShortname = tvTypeItemShortname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.account_book_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, where id still
    // holds the id that returned null.
    missingId: {
      id = R.id.tv_type_item_name;
      TextView tvTypeItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeItemName == null) {
        break missingId;
      }

      id = R.id.tv_type_item_shortname;
      TextView tvTypeItemShortname = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeItemShortname == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new AccountBookTypeItemBinding((LinearLayout) rootView, tvTypeItemName,
          tvTypeItemShortname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
