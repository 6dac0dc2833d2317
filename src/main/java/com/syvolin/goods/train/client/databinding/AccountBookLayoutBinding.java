/*
 * Gives typed access to the account_book_layout screen: a title TextView, a back ImageView, a
 * TabLayout and a ViewPager2 under a LinearLayout root. The inflate overloads create the views,
 * and bind resolves each child ID in turn before building the binding. A missing child stops bind
 * with a NullPointerException naming that ID. The TabLayout and ViewPager2 are exposed separately;
 * any linking of the two is up to the caller.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.syvolin.goods.train.client.R;

public final class AccountBookLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final ImageView ivAccountbookBack;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final ViewPager2 vpAccountbook;

  private AccountBookLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView baseTitle,
      @NonNull ImageView ivAccountbookBack, @NonNull TabLayout tabLayout1,
      @NonNull ViewPager2 vpAccountbook) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.ivAccountbookBack = ivAccountbookBack;
    this.tabLayout1 = tabLayout1;
    this.vpAccountbook = vpAccountbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params; the caller places getRoot()
    // into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return this layout's root, not parent, and bind needs
    // that root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.account_book_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress; if base_title is found but tab_layout1 is not, the break
      // leaves R.id.tab_layout1 in id.
      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.iv_accountbook_back;
      ImageView ivAccountbookBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountbookBack == null) {
        break missingId;
      }

      id = R.id.tab_layout1;
      TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.vp_accountbook;
      ViewPager2 vpAccountbook = ViewBindings.findChildViewById(rootView, id);
      if (vpAccountbook == null) {
        break missingId;
      }

      // All four children exist here, so every field of the new binding is non-null.
      return new AccountBookLayoutBinding((LinearLayout) rootView, baseTitle, ivAccountbookBack,
          tabLayout1, vpAccountbook);
    }
    // Converts the failing ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
