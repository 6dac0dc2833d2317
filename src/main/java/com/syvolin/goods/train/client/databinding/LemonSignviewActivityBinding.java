/*
 * Wraps the lemon_signview_activity layout, a LinearLayout root with three Buttons, an ImageView
 * and a SignatureView. Either inflate overload builds the tree and hands it to bind. Bind searches
 * five IDs in a fixed order, btn_back, btn_clear, btn_confirm, iv_sign and signatureView, and
 * builds the binding only once all five are found. The private constructor stores them as given,
 * so the public fields are the views of that one tree.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.navdemo.ui.SignatureView;
import com.syvolin.goods.train.client.R;

public final class LemonSignviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final SignatureView signatureView;

  private LemonSignviewActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnClear, @NonNull Button btnConfirm, @NonNull ImageView ivSign,
      @NonNull SignatureView signatureView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.ivSign = ivSign;
    this.signatureView = signatureView;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LemonSignviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LemonSignviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; the addView below attaches it when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lemon_signview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LemonSignviewActivityBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID just sought, so the error path names the first missing
    // view: if btn_back and btn_clear exist but btn_confirm does not, the message names
    // btn_confirm.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.signatureView;
      // findChildViewById is generic, so the view is cast to SignatureView on assignment; a view
      // of another class under this ID throws ClassCastException instead of the missing-ID error.
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      return new LemonSignviewActivityBinding((LinearLayout) rootView, btnBack, btnClear,
          btnConfirm, ivSign, signatureView);
    }
    // Resolves the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
