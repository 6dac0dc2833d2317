/*
 * Binds item_cehua, whose LinearLayout root holds one required TextView, and exposes that text
 * view and the root under two fields. bind looks up the text view and wraps the root if it is
 * there. If it is absent, bind throws a NullPointerException naming its id.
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

public final class ItemCehuaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout nameLl;

  private ItemCehuaBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull LinearLayout nameLl) {
    this.rootView = rootView;
    this.name = name;
    this.nameLl = nameLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCehuaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCehuaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment happens below and fails if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.item_cehua, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCehuaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // No lookup is needed because the layout root itself is this view, so the root is cast and
      // reused.
      LinearLayout nameLl = (LinearLayout) rootView;

      return new ItemCehuaBinding((LinearLayout) rootView, name, nameLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only id that can reach this point is R.id.name, so the message always names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
