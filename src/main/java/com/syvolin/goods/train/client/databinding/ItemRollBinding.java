/*
 * Binds the item_roll layout. Its LinearLayout root is exposed twice, as getRoot and as nameLl,
 * and a TextView child is exposed as title. inflate builds the layout and passes the root to bind.
 * bind takes nameLl from the root and looks up title, throwing if title is absent.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemRollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView title;

  private ItemRollBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nameLl,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.nameLl = nameLl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the item root for bind; with attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.item_roll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // nameLl is rootView itself, obtained by a cast with no lookup, so it can never be the
      // missing view.
      LinearLayout nameLl = (LinearLayout) rootView;

      // title is the only lookup, so the error path below can only report R.id.title; id is always
      // set before any break.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // nameLl and the root field refer to the same object.
      return new ItemRollBinding((LinearLayout) rootView, nameLl, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
