/*
 * Wraps the account_book_locate_add_item layout, a LinearLayout root holding one TextView. inflate
 * builds the view and bind finds that TextView or throws, naming its ID.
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

public final class AccountBookLocateAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocateAdd;

  private AccountBookLocateAddItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLocateAdd) {
    this.rootView = rootView;
    this.tvLocateAdd = tvLocateAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookLocateAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookLocateAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root, since attaching is handled separately below.
    View root = inflater.inflate(R.layout.account_book_locate_add_item, parent, false);
    // Needs a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookLocateAddItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, any failure always reports tv_locate_add.
      id = R.id.tv_locate_add;
      TextView tvLocateAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateAdd == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout.
      return new AccountBookLocateAddItemBinding((LinearLayout) rootView, tvLocateAdd);
    }
    // Turns the ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
