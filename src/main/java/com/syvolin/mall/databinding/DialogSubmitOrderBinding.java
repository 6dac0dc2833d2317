/*
 * Binds the submit-order dialog layout, exposing its consignee inputs, quantity controls, price
 * and total text views, item list, radio choices and submit view as typed fields. The inflate
 * overloads inflate the layout without attaching, optionally add it to parent, and pass the root
 * to bind. bind resolves every child in a fixed sequence inside a labeled block and exits on the
 * first absent view; only when all are found does it build the holder. The fields never change
 * after construction, so one instance stays valid for the life of the inflated view.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class DialogSubmitOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as submitOrderRl, because the layout root is
   * that RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addrEt;

  @NonNull
  public final LinearLayout addressInfoLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final EditText consigneeNameEt;

  @NonNull
  public final EditText consigneePhoneEt;

  @NonNull
  public final TextView dialogOrderPrice;

  @NonNull
  public final TextView dialogOrderPriceUnit;

  @NonNull
  public final TextView dialogOrderUnit;

  @NonNull
  public final TextView dialogOrderValue;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final TextView numAddTv;

  @NonNull
  public final LinearLayout numLl;

  @NonNull
  public final TextView numMinusTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView orderTotalPriceTv;

  @NonNull
  public final TextView orderTotalValueTv;

  @NonNull
  public final TextView orderTotalValueUnitTv;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final RadioButton rbKd;

  @NonNull
  public final RadioButton rbZt;

  @NonNull
  public final ImageView shopImg;

  @NonNull
  public final TextView shopTitleTv;

  @NonNull
  public final RadioGroup submitOrderRg;

  /**
   * Not found by id: bind fills it by casting the root, so it is the root itself.
   */
  @NonNull
  public final RelativeLayout submitOrderRl;

  @NonNull
  public final TextView submitOrderTv;

  /**
   * Private, so instances come only from bind after every view has been confirmed non-null.
   */
  private DialogSubmitOrderBinding(@NonNull RelativeLayout rootView, @NonNull EditText addrEt,
      @NonNull LinearLayout addressInfoLl, @NonNull LinearLayout bottomLl,
      @NonNull EditText consigneeNameEt, @NonNull EditText consigneePhoneEt,
      @NonNull TextView dialogOrderPrice, @NonNull TextView dialogOrderPriceUnit,
      @NonNull TextView dialogOrderUnit, @NonNull TextView dialogOrderValue,
      @NonNull RecyclerView dialogRv, @NonNull TextView numAddTv, @NonNull LinearLayout numLl,
      @NonNull TextView numMinusTv, @NonNull TextView numTv, @NonNull TextView orderTotalPriceTv,
      @NonNull TextView orderTotalValueTv, @NonNull TextView orderTotalValueUnitTv,
      @NonNull LinearLayout priceLl, @NonNull RadioButton rbKd, @NonNull RadioButton rbZt,
      @NonNull ImageView shopImg, @NonNull TextView shopTitleTv, @NonNull RadioGroup submitOrderRg,
      @NonNull RelativeLayout submitOrderRl, @NonNull TextView submitOrderTv) {
    this.rootView = rootView;
    this.addrEt = addrEt;
    this.addressInfoLl = addressInfoLl;
    this.bottomLl = bottomLl;
    this.consigneeNameEt = consigneeNameEt;
    this.consigneePhoneEt = consigneePhoneEt;
    this.dialogOrderPrice = dialogOrderPrice;
    this.dialogOrderPriceUnit = dialogOrderPriceUnit;
    this.dialogOrderUnit = dialogOrderUnit;
    this.dialogOrderValue = dialogOrderValue;
    this.dialogRv = dialogRv;
    this.numAddTv = numAddTv;
    this.numLl = numLl;
    this.numMinusTv = numMinusTv;
    this.numTv = numTv;
    this.orderTotalPriceTv = orderTotalPriceTv;
    this.orderTotalValueTv = orderTotalValueTv;
    this.orderTotalValueUnitTv = orderTotalValueUnitTv;
    this.priceLl = priceLl;
    this.rbKd = rbKd;
    this.rbZt = rbZt;
    this.shopImg = shopImg;
    this.shopTitleTv = shopTitleTv;
    this.submitOrderRg = submitOrderRg;
    this.submitOrderRl = submitOrderRl;
    this.submitOrderTv = submitOrderTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attachment is done by the addView call below. That
    // call throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, including one inflated elsewhere;
   * it does not inflate or attach anything itself.
   */
  @NonNull
  public static DialogSubmitOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id in id before looking it up, so breaking out leaves the id of
    // the first absent view for the message after the block. For example, if dialog_rv is missing,
    // the lookups from addrEt through dialog_order_value succeed, the break fires at dialog_rv,
    // and later views are never checked.
    missingId: {
      id = R.id.addrEt;
      EditText addrEt = ViewBindings.findChildViewById(rootView, id);
      if (addrEt == null) {
        break missingId;
      }

      // address_info_ll and bottom_ll are looked up as children even though they are containers.
      // findChildViewById searches all descendants of the root, not only its direct children.
      id = R.id.address_info_ll;
      LinearLayout addressInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (addressInfoLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.consigneeNameEt;
      EditText consigneeNameEt = ViewBindings.findChildViewById(rootView, id);
      if (consigneeNameEt == null) {
        break missingId;
      }

      id = R.id.consigneePhoneEt;
      EditText consigneePhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (consigneePhoneEt == null) {
        break missingId;
      }

      id = R.id.dialogOrderPrice;
      TextView dialogOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderPrice == null) {
        break missingId;
      }

      id = R.id.dialogOrderPriceUnit;
      TextView dialogOrderPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderPriceUnit == null) {
        break missingId;
      }

      id = R.id.dialogOrderUnit;
      TextView dialogOrderUnit = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderUnit == null) {
        break missingId;
      }

      id = R.id.dialog_order_value;
      TextView dialogOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogOrderValue == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      // Only located here; bind sets no adapter or layout manager on it.
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      id = R.id.num_add_tv;
      TextView numAddTv = ViewBindings.findChildViewById(rootView, id);
      if (numAddTv == null) {
        break missingId;
      }

      id = R.id.num_ll;
      LinearLayout numLl = ViewBindings.findChildViewById(rootView, id);
      if (numLl == null) {
        break missingId;
      }

      id = R.id.num_minus_tv;
      TextView numMinusTv = ViewBindings.findChildViewById(rootView, id);
      if (numMinusTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      // numMinusTv, numTv and numAddTv are found independently of numLl, so bind does not check
      // that they sit inside it. It only needs each id somewhere under the root.
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.order_total_price_tv;
      TextView orderTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.order_total_value_tv;
      TextView orderTotalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValueTv == null) {
        break missingId;
      }

      id = R.id.order_total_value_unit_tv;
      TextView orderTotalValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalValueUnitTv == null) {
        break missingId;
      }

      id = R.id.price_ll;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.rb_kd;
      // rbKd and rbZt are looked up separately from submitOrderRg, so the layout must give each
      // button its own id. Finding the group alone would not satisfy bind.
      RadioButton rbKd = ViewBindings.findChildViewById(rootView, id);
      if (rbKd == null) {
        break missingId;
      }

      id = R.id.rb_zt;
      RadioButton rbZt = ViewBindings.findChildViewById(rootView, id);
      if (rbZt == null) {
        break missingId;
      }

      id = R.id.shop_img;
      ImageView shopImg = ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shop_title_tv;
      TextView shopTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shopTitleTv == null) {
        break missingId;
      }

      id = R.id.submit_order_rg;
      RadioGroup submitOrderRg = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderRg == null) {
        break missingId;
      }

      // The cast sits between the radio-group check and the last lookup. A root that is not a
      // RelativeLayout, with all earlier children present, therefore throws ClassCastException
      // before submit_order_tv is ever checked.
      RelativeLayout submitOrderRl = (RelativeLayout) rootView;

      id = R.id.submit_order_tv;
      TextView submitOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (submitOrderTv == null) {
        break missingId;
      }

      // Arguments go in the constructor's order, which matches the lookup order above. Many share
      // the TextView type, so swapping two would still compile but bind the wrong views.
      return new DialogSubmitOrderBinding((RelativeLayout) rootView, addrEt, addressInfoLl,
          bottomLl, consigneeNameEt, consigneePhoneEt, dialogOrderPrice, dialogOrderPriceUnit,
          dialogOrderUnit, dialogOrderValue, dialogRv, numAddTv, numLl, numMinusTv, numTv,
          orderTotalPriceTv, orderTotalValueTv, orderTotalValueUnitTv, priceLl, rbKd, rbZt, shopImg,
          shopTitleTv, submitOrderRg, submitOrderRl, submitOrderTv);
    }
    // getResourceName turns the integer id into its full resource name, so the failure names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
