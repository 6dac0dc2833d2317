package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyCarCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allCheck;

  /**
   * Wraps the included empty-state layout; its child views are reached through this binding, not
   * through fields of this class.
   */
  @NonNull
  public final BaseLayoutEmptyBinding baseEmpty;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final RecyclerView carCollectionRv;

  @NonNull
  public final LinearLayout collectionLL;

  @NonNull
  public final TextView del;

  private AtyCarCollectionBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allCheck,
      @NonNull BaseLayoutEmptyBinding baseEmpty, @NonNull BaseTitleBinding baseTitle,
      @NonNull RelativeLayout bottom, @NonNull RecyclerView carCollectionRv,
      @NonNull LinearLayout collectionLL, @NonNull TextView del) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.baseEmpty = baseEmpty;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.carCollectionRv = carCollectionRv;
    this.collectionLL = collectionLL;
    this.del = del;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the result is always the layout root; adding it to parent
    // happens separately when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_car_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarCollectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_check;
      CheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      // base_empty is checked before base_title, so if both includes are absent the message names
      // base_empty.
      id = R.id.base_empty;
      View baseEmpty = ViewBindings.findChildViewById(rootView, id);
      if (baseEmpty == null) {
        break missingId;
      }
      // The nested bind runs right away, so a missing child inside the empty-state layout throws
      // from that binding's bind before the remaining ids here are checked.
      BaseLayoutEmptyBinding binding_baseEmpty = BaseLayoutEmptyBinding.bind(baseEmpty);

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.car_collection_rv;
      RecyclerView carCollectionRv = ViewBindings.findChildViewById(rootView, id);
      if (carCollectionRv == null) {
        break missingId;
      }

      id = R.id.collectionLL;
      LinearLayout collectionLL = ViewBindings.findChildViewById(rootView, id);
      if (collectionLL == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      return new AtyCarCollectionBinding((RelativeLayout) rootView, allCheck, binding_baseEmpty,
          binding_baseTitle, bottom, carCollectionRv, collectionLL, del);
    }
    // Reached only through a break; id still holds the value set just before the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
