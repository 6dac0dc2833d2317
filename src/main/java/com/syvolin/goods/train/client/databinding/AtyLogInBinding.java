/*
 * Holds typed references to the views of the aty_log_in layout so that callers do not have to look
 * them up again. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or call bind on a view tree they already have. bind resolves seven child
 * views by ID and passes them to the private constructor. A binding never changes once built, and
 * getRoot returns the outer LinearLayout.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * The constructor is private and is called only from bind after every lookup passed its null
 * check, so no field of a returned binding is null.
 */
public final class AtyLogInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView getCaptcha;

  @NonNull
  public final TextView loginInTv;

  @NonNull
  public final EditText phone;

  @NonNull
  public final CheckBox privacyCb;

  @NonNull
  public final TextView privacyTv;

  private AtyLogInBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull EditText codeEdit, @NonNull TextView getCaptcha, @NonNull TextView loginInTv,
      @NonNull EditText phone, @NonNull CheckBox privacyCb, @NonNull TextView privacyTv) {
    this.rootView = rootView;
    this.close = close;
    this.codeEdit = codeEdit;
    this.getCaptcha = getCaptcha;
    this.loginInTv = loginInTv;
    this.phone = phone;
    this.privacyCb = privacyCb;
    this.privacyTv = privacyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here, even when attachToParent is true: inflate with true
    // would return the parent instead of the layout's root, and bind needs the root. The parent is
    // used only to build matching layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.aty_log_in, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLogInBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Every successful path returns from inside this block, so reaching the code after it means a
    // lookup failed and id still holds that view's ID.
    missingId: {
      // Lookups run in this order, so if several views are absent, close is reported before any of
      // the others.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.codeEdit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.getCaptcha;
      TextView getCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (getCaptcha == null) {
        break missingId;
      }

      id = R.id.login_in_tv;
      TextView loginInTv = ViewBindings.findChildViewById(rootView, id);
      if (loginInTv == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy_cb;
      CheckBox privacyCb = ViewBindings.findChildViewById(rootView, id);
      if (privacyCb == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type passed to
      // bind fails with ClassCastException instead of the missing-view message.
      return new AtyLogInBinding((LinearLayout) rootView, close, codeEdit, getCaptcha, loginInTv,
          phone, privacyCb, privacyTv);
    }
    // Turns the numeric ID into its resource name, of the form package:id/entry, for example
    // ending in id/privacy_tv, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so any caller that handles that case must
    // catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
