/*
 * Binds the spinner_dropdown_view_main layout, whose root is a single TextView exposed both by
 * getRoot and as text1; with no child lookups, bind fails only on a null or non-TextView root.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvolin.goods.train.client.R;

public final class SpinnerDropdownViewMainBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, filled from the root rather than by id.
   */
  @NonNull
  public final TextView text1;

  private SpinnerDropdownViewMainBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownViewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_dropdown_view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownViewMainBinding bind(@NonNull View rootView) {
    // A null root gives a NullPointerException with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the inflated root to be a TextView; otherwise ClassCastException is thrown.
    TextView text1 = (TextView) rootView;

    return new SpinnerDropdownViewMainBinding((TextView) rootView, text1);
  }
}
