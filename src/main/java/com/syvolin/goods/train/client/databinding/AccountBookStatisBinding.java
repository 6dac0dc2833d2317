/*
 * Holds typed references to the account_book_statis layout: a LinearLayout root, a
 * SmartRefreshLayout and a WebView. Both inflate overloads inflate detached and end in bind. bind
 * finds the two children by id and throws if either is absent, so both public fields are non-null
 * once built.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AccountBookStatisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final WebView wvStatis;

  private AccountBookStatisBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull WebView wvStatis) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.wvStatis = wvStatis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookStatisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookStatisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it.
    // addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.account_book_statis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookStatisBinding bind(@NonNull View rootView) {
    int id;
    // swipeRefresh is looked up before wv_statis, so if both are missing the error names
    // swipeRefresh, the last id written before the break.
    missingId: {
      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.wv_statis;
      WebView wvStatis = ViewBindings.findChildViewById(rootView, id);
      if (wvStatis == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AccountBookStatisBinding((LinearLayout) rootView, swipeRefresh, wvStatis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
