/*
 * Binds the item_phone layout to four typed views under a LinearLayout root. inflate creates the
 * tree and always calls bind, which resolves the children in field order, throws on the first
 * missing one, and builds the binding only after that.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeImg;

  @NonNull
  public final TextView typePhone;

  /**
   * A nested LinearLayout found by its own id, typePhone_ll, so it is a different view from the
   * root.
   */
  @NonNull
  public final LinearLayout typePhoneLl;

  @NonNull
  public final TextView typeValue;

  private ItemPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeImg,
      @NonNull TextView typePhone, @NonNull LinearLayout typePhoneLl,
      @NonNull TextView typeValue) {
    this.rootView = rootView;
    this.typeImg = typeImg;
    this.typePhone = typePhone;
    this.typePhoneLl = typePhoneLl;
    this.typeValue = typeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that the root gets matching layout params. A true attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Example: if typeImg and typePhone are present but typePhone_ll is absent, the break leaves
    // id at R.id.typePhone_ll. typeValue is then never searched, and the exception names
    // typePhone_ll.
    missingId: {
      id = R.id.typeImg;
      ImageView typeImg = ViewBindings.findChildViewById(rootView, id);
      if (typeImg == null) {
        break missingId;
      }

      id = R.id.typePhone;
      TextView typePhone = ViewBindings.findChildViewById(rootView, id);
      if (typePhone == null) {
        break missingId;
      }

      id = R.id.typePhone_ll;
      LinearLayout typePhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (typePhoneLl == null) {
        break missingId;
      }

      id = R.id.typeValue;
      TextView typeValue = ViewBindings.findChildViewById(rootView, id);
      if (typeValue == null) {
        break missingId;
      }

      return new ItemPhoneBinding((LinearLayout) rootView, typeImg, typePhone, typePhoneLl,
          typeValue);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
