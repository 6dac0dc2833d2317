/*
 * Binds the item_car_collection layout, a LinearLayout holding a CheckBox under item_check and a
 * car_view child that is itself bound with ItemCarBinding. bind finds car_view and hands it to
 * ItemCarBinding.bind, so the nested row is fully bound before item_check is looked up. A missing
 * car_view or item_check raises a NullPointerException naming that id, while a missing view inside
 * the row raises one from ItemCarBinding.bind naming the inner id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemCarCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carItemLL;

  /**
   * Bound from the car_view child, so its own rootView is that child, not this item's root.
   */
  @NonNull
  public final ItemCarBinding carView;

  @NonNull
  public final CheckBox itemCheck;

  private ItemCarCollectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carItemLL,
      @NonNull ItemCarBinding carView, @NonNull CheckBox itemCheck) {
    this.rootView = rootView;
    this.carItemLL = carItemLL;
    this.carView = carView;
    this.itemCheck = itemCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before the labeled block, so a wrong root type fails with ClassCastException
   * rather than a missing-id message.
   */
  @NonNull
  public static ItemCarCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout carItemLL = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.car_view;
      View carView = ViewBindings.findChildViewById(rootView, id);
      if (carView == null) {
        break missingId;
      }
      // ItemCarBinding.bind casts carView to LinearLayout and requires all eight of its children,
      // throwing before item_check is checked if any is absent.
      ItemCarBinding binding_carView = ItemCarBinding.bind(carView);

      id = R.id.item_check;
      CheckBox itemCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemCheck == null) {
        break missingId;
      }

      return new ItemCarCollectionBinding((LinearLayout) rootView, carItemLL, binding_carView,
          itemCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
