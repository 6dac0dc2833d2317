/*
 * Binds the account_book_locate_add layout: a back ImageView, a title TextView and a WebView under
 * a LinearLayout root. inflate creates the tree, then bind finds each child by ID before calling
 * the private constructor. bind throws on the first missing child, so any binding returned holds
 * all three views.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AccountBookLocateAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final WebView wvLocate;

  private AccountBookLocateAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseTitle, @NonNull WebView wvLocate) {
    this.rootView = rootView;
    this.back = back;
    this.baseTitle = baseTitle;
    this.wvLocate = wvLocate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookLocateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookLocateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself; parent, when given, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.account_book_locate_add, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookLocateAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout lacking both back and wv_locate reports back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.wv_locate;
      WebView wvLocate = ViewBindings.findChildViewById(rootView, id);
      if (wvLocate == null) {
        break missingId;
      }

      // Reached only when back, base_title and wv_locate were all found.
      return new AccountBookLocateAddBinding((LinearLayout) rootView, back, baseTitle, wvLocate);
    }
    // The ID of the first missing view becomes a readable resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
