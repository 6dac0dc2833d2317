/*
 * Turns the nickname editing layout into typed view fields: the title include, a text input and a
 * confirm text view. inflate builds the tree from the layout resource and passes its root to bind.
 * bind resolves the ids in a fixed order and throws, naming the view, at the first one it cannot
 * find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyReviseNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  /**
   * An EditText, so callers read the typed name from it. The binding holds the view itself, not
   * its text.
   */
  @NonNull
  public final EditText reviseName;

  @NonNull
  public final TextView sure;

  private AtyReviseNickNameBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull EditText reviseName, @NonNull TextView sure) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.reviseName = reviseName;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyReviseNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyReviseNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created detached; attaching is done separately below, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aty_revise_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyReviseNickNameBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Example: if sure is missing but reviseName is present, id holds R.id.sure at the break, and
    // the message ends with that name.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.reviseName;
      EditText reviseName = ViewBindings.findChildViewById(rootView, id);
      if (reviseName == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException. By then all
      // three lookups have succeeded.
      return new AtyReviseNickNameBinding((LinearLayout) rootView, binding_baseTitle, reviseName,
          sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
