/*
 * Binds item_id_card, a LinearLayout root with one required TextView under pop_idcard_name_tv.
 * Both inflate overloads end in bind. bind throws a NullPointerException naming that id if the
 * view is absent. Otherwise it wraps the root and the text view.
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

public final class ItemIdCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popIdcardNameTv;

  /**
   * Private, so instances come only from bind once the text view is found.
   */
  private ItemIdCardBinding(@NonNull LinearLayout rootView, @NonNull TextView popIdcardNameTv) {
    this.rootView = rootView;
    this.popIdcardNameTv = popIdcardNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params; attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_idcard_name_tv;
      TextView popIdcardNameTv = ViewBindings.findChildViewById(rootView, id);
      // A null result here is the only way to reach the error path, so its message always names
      // pop_idcard_name_tv.
      if (popIdcardNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemIdCardBinding((LinearLayout) rootView, popIdcardNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
