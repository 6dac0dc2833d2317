/*
 * Gives typed access to the account_book_main_layout screen, a RelativeLayout root holding a back
 * ImageView, a TabLayout and a ViewPager2. The inflate overloads create the tree, and bind
 * resolves each child ID before calling the private constructor. The first missing child ends bind
 * with a NullPointerException naming it. getRoot returns a RelativeLayout, unlike the LinearLayout
 * roots of the other bindings here.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvolin.goods.train.client.R;

public final class AccountBookMainLayoutBinding implements ViewBinding {
  /**
   * Set from bind's cast of the root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TabLayout tbAccountBookMain;

  @NonNull
  public final ViewPager2 vpAccountBookMain;

  private AccountBookMainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TabLayout tbAccountBookMain, @NonNull ViewPager2 vpAccountBookMain) {
    this.rootView = rootView;
    this.back = back;
    this.tbAccountBookMain = tbAccountBookMain;
    this.vpAccountBookMain = vpAccountBookMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; adding it to the view hierarchy is the caller's
    // job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root; parent, if any, only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.account_book_main_layout, parent, false);
    // A true flag needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookMainLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go back, then tb_account_book_main, then vp_account_book_main, and the first one
      // missing is the one reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tb_account_book_main;
      TabLayout tbAccountBookMain = ViewBindings.findChildViewById(rootView, id);
      if (tbAccountBookMain == null) {
        break missingId;
      }

      id = R.id.vp_account_book_main;
      ViewPager2 vpAccountBookMain = ViewBindings.findChildViewById(rootView, id);
      if (vpAccountBookMain == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast requires a RelativeLayout root.
      return new AccountBookMainLayoutBinding((RelativeLayout) rootView, back, tbAccountBookMain,
          vpAccountBookMain);
    }
    // The failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
