/*
 * Maps the account_book_add_type layout, a RelativeLayout with a submit button, a name field and a
 * close icon, onto typed fields. Both inflate overloads inflate the layout and delegate to bind.
 * bind searches for the three children by ID, in order, and returns an instance only if every
 * search succeeds; otherwise it throws with the name of the first missing ID.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AccountBookAddTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTypeSubmit;

  @NonNull
  public final EditText etTypeName;

  @NonNull
  public final ImageView ivTypeClose;

  /**
   * Kept private so that bind, which has null-checked each view, is the only way to create an
   * instance.
   */
  private AccountBookAddTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTypeSubmit, @NonNull EditText etTypeName, @NonNull ImageView ivTypeClose) {
    this.rootView = rootView;
    this.btnTypeSubmit = btnTypeSubmit;
    this.etTypeName = etTypeName;
    this.ivTypeClose = ivTypeClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookAddTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no LayoutParams from one, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookAddTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root; the parent, if
    // any, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.account_book_add_type, parent, false);
    // attachToParent true is valid only with a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookAddTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so on a break id identifies the first absent
    // view; if only iv_type_close is missing, the first two lookups pass and the message names
    // iv_type_close.
    missingId: {
      id = R.id.btn_type_submit;
      Button btnTypeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnTypeSubmit == null) {
        break missingId;
      }

      id = R.id.et_type_name;
      EditText etTypeName = ViewBindings.findChildViewById(rootView, id);
      if (etTypeName == null) {
        break missingId;
      }

      id = R.id.iv_type_close;
      ImageView ivTypeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeClose == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is anything other than a
      // RelativeLayout.
      return new AccountBookAddTypeBinding((RelativeLayout) rootView, btnTypeSubmit, etTypeName,
          ivTypeClose);
    }
    // Reached only via a break; the ID is turned into its resource name for the message, and an id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
