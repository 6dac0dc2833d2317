/*
 * Binds the dialog_x_j layout: an address label, a city row, a cancel icon, an included car item,
 * an EditText and a button. inflate builds the tree and calls bind; bind resolves each view by id
 * in field order, and for the included item it hands the found view to ItemCarBinding.bind so the
 * nested views are reached through itemCar. Any missing view ends the lookup with a
 * NullPointerException naming its id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * ViewBinding for R.layout.dialog_x_j
 */
public final class DialogXJBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RelativeLayout cityRl;

  @NonNull
  public final ImageView dialogCancel;

  /**
   * Nested binding for the included item_car view, built by ItemCarBinding.bind inside bind rather
   * than stored as a plain view.
   */
  @NonNull
  public final ItemCarBinding itemCar;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final Button xJBtn;

  private DialogXJBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTv,
      @NonNull RelativeLayout cityRl, @NonNull ImageView dialogCancel,
      @NonNull ItemCarBinding itemCar, @NonNull EditText mobileEdit, @NonNull Button xJBtn) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.cityRl = cityRl;
    this.dialogCancel = dialogCancel;
    this.itemCar = itemCar;
    this.mobileEdit = mobileEdit;
    this.xJBtn = xJBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXJBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXJBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_x_j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXJBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Views are tried in field order; if dialog_cancel and mobile_edit were both missing, id would
    // hold dialog_cancel when the break happens, so that is the name reported.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.city_rl;
      RelativeLayout cityRl = ViewBindings.findChildViewById(rootView, id);
      if (cityRl == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      ImageView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.item_car;
      // Found as a plain View, since the included layout is wrapped by its own binding class next;
      // only its presence is checked here.
      View itemCar = ViewBindings.findChildViewById(rootView, id);
      if (itemCar == null) {
        break missingId;
      }
      // The included item is wrapped before mobile_edit is looked up, and the field stores this
      // binding object rather than the raw view.
      ItemCarBinding binditemCar = ItemCarBinding.bind(itemCar);

      id = R.id.mobile_edit;
      EditText mobileEdit = ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.x_j_btn;
      Button xJBtn = ViewBindings.findChildViewById(rootView, id);
      if (xJBtn == null) {
        break missingId;
      }

      return new DialogXJBinding((RelativeLayout) rootView, addressTv, cityRl, dialogCancel,
          binditemCar, mobileEdit, xJBtn);
    }
    // Only reached after a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
