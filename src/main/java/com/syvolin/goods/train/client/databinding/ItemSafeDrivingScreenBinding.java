/*
 * Binds the item_safe_driving_screen layout, a LinearLayout root holding one QCheckBox, which is
 * exposed as itemSafeCb. inflate builds the layout and passes its root to bind. bind looks up the
 * checkbox below the root and throws with its resource name if it is missing. The lookup is typed,
 * so the view carrying item_safe_cb is used as a QCheckBox.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.widget.QCheckBox;

public final class ItemSafeDrivingScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QCheckBox itemSafeCb;

  private ItemSafeDrivingScreenBinding(@NonNull LinearLayout rootView,
      @NonNull QCheckBox itemSafeCb) {
    this.rootView = rootView;
    this.itemSafeCb = itemSafeCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeDrivingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeDrivingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands the item root to bind; when attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.item_safe_driving_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeDrivingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error path can only report R.id.item_safe_cb.
      id = R.id.item_safe_cb;
      QCheckBox itemSafeCb = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeCb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemSafeDrivingScreenBinding((LinearLayout) rootView, itemSafeCb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
