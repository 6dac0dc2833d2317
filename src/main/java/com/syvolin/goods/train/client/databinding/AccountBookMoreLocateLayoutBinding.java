/*
 * Binds the account_book_more_locate_layout, a LinearLayout root holding a close ImageView and a
 * RecyclerView. inflate builds the views and bind finds both children before constructing the
 * binding. If either child is missing, bind throws with that view's resource name, so a returned
 * binding always holds both views.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AccountBookMoreLocateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMoreLocateClose;

  @NonNull
  public final RecyclerView rvMoreLocate;

  private AccountBookMoreLocateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMoreLocateClose, @NonNull RecyclerView rvMoreLocate) {
    this.rootView = rootView;
    this.ivMoreLocateClose = ivMoreLocateClose;
    this.rvMoreLocate = rvMoreLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookMoreLocateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() before the views are shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookMoreLocateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.account_book_more_locate_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookMoreLocateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are absent the error names iv_more_locate_close.
      id = R.id.iv_more_locate_close;
      ImageView ivMoreLocateClose = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLocateClose == null) {
        break missingId;
      }

      id = R.id.rv_more_locate;
      RecyclerView rvMoreLocate = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreLocate == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new AccountBookMoreLocateLayoutBinding((LinearLayout) rootView, ivMoreLocateClose,
          rvMoreLocate);
    }
    // Resolves the missing ID to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
