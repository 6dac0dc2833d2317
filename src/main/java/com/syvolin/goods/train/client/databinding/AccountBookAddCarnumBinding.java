/*
 * Gives typed fields for the account_book_add_carnum layout: a RelativeLayout root with a submit
 * button, a text field and a close icon. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up the three children in a fixed order and either builds the object or
 * throws, naming the first view it could not find, so a returned instance always has all three
 * fields set.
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

public final class AccountBookAddCarnumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCarnumSubmit;

  @NonNull
  public final EditText etCarnumName;

  @NonNull
  public final ImageView ivCarnumClose;

  private AccountBookAddCarnumBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCarnumSubmit, @NonNull EditText etCarnumName,
      @NonNull ImageView ivCarnumClose) {
    this.rootView = rootView;
    this.btnCarnumSubmit = btnCarnumSubmit;
    this.etCarnumName = etCarnumName;
    this.ivCarnumClose = ivCarnumClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBookAddCarnumBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBookAddCarnumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.account_book_add_carnum, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBookAddCarnumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the break leaves the failing ID in it; if et_carnum_name is
    // missing, btn_carnum_submit has already been found, and the message names et_carnum_name.
    missingId: {
      id = R.id.btn_carnum_submit;
      Button btnCarnumSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCarnumSubmit == null) {
        break missingId;
      }

      id = R.id.et_carnum_name;
      EditText etCarnumName = ViewBindings.findChildViewById(rootView, id);
      if (etCarnumName == null) {
        break missingId;
      }

      id = R.id.iv_carnum_close;
      ImageView ivCarnumClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCarnumClose == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown here.
      return new AccountBookAddCarnumBinding((RelativeLayout) rootView, btnCarnumSubmit,
          etCarnumName, ivCarnumClose);
    }
    // Only a break reaches this line; the resource name makes the exception readable, and an id
    // unknown to the resources would instead throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
