/*
 * Binds the item_order layout to twelve typed views under a LinearLayout root. inflate builds the
 * tree and always hands it to bind, which looks up eleven children by id in a fixed order and
 * takes the twelfth, orderLl, to be the root itself. A missing child stops the lookups at once and
 * throws with its resource name, so a returned binding has every field set.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemOrderBinding implements ViewBinding {
  /**
   * The same object as orderLl, since both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemOrderCompleteDateRl;

  @NonNull
  public final TextView itemOrderCompleteDateTitle;

  @NonNull
  public final RelativeLayout itemOrderReceivingRl;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final TextView orderFinish;

  @NonNull
  public final ImageView orderImg;

  /**
   * Not looked up: bind assigns the root view here, so orderLl and getRoot return the same
   * LinearLayout, and changes made through either affect the whole item.
   */
  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final TextView orderState;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView tvOrderPay;

  private ItemOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemOrderCompleteDateRl,
      @NonNull TextView itemOrderCompleteDateTitle,
      @NonNull RelativeLayout itemOrderReceivingRl,
      @NonNull TextView orderButton,
      @NonNull TextView orderFinish,
      @NonNull ImageView orderImg,
      @NonNull LinearLayout orderLl,
      @NonNull TextView orderNum,
      @NonNull TextView orderState,
      @NonNull TextView orderTime,
      @NonNull TextView orderTitle,
      @NonNull TextView tvOrderPay) {
    this.rootView = rootView;
    this.itemOrderCompleteDateRl = itemOrderCompleteDateRl;
    this.itemOrderCompleteDateTitle = itemOrderCompleteDateTitle;
    this.itemOrderReceivingRl = itemOrderReceivingRl;
    this.orderButton = orderButton;
    this.orderFinish = orderFinish;
    this.orderImg = orderImg;
    this.orderLl = orderLl;
    this.orderNum = orderNum;
    this.orderState = orderState;
    this.orderTime = orderTime;
    this.orderTitle = orderTitle;
    this.tvOrderPay = tvOrderPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching, when asked for, is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id at the first missing child.
    // For example, if orderNum is absent, the three date and receiving views, orderButton,
    // orderFinish and orderImg are found first. The search then stops and the message names
    // orderNum, while orderState, orderTime, orderTitle and tvOrderPay are never looked up.
    missingId: {
      id = R.id.item_order_complete_date_rl;
      RelativeLayout itemOrderCompleteDateRl = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderCompleteDateRl == null) {
        break missingId;
      }

      id = R.id.item_order_complete_date_title;
      TextView itemOrderCompleteDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderCompleteDateTitle == null) {
        break missingId;
      }

      id = R.id.item_order_receiving_rl;
      RelativeLayout itemOrderReceivingRl = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderReceivingRl == null) {
        break missingId;
      }

      id = R.id.orderButton;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.orderFinish;
      TextView orderFinish = ViewBindings.findChildViewById(rootView, id);
      if (orderFinish == null) {
        break missingId;
      }

      id = R.id.orderImg;
      ImageView orderImg = ViewBindings.findChildViewById(rootView, id);
      if (orderImg == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root cannot be found by its
      // own id. It is cast directly instead; this step never breaks and does not change id.
      LinearLayout orderLl = (LinearLayout) rootView;

      id = R.id.orderNum;
      TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.orderState;
      TextView orderState = ViewBindings.findChildViewById(rootView, id);
      if (orderState == null) {
        break missingId;
      }

      id = R.id.orderTime;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.orderTitle;
      TextView orderTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_pay;
      TextView tvOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPay == null) {
        break missingId;
      }

      // The root is cast a second time here; a root of another type would already have failed at
      // the earlier cast.
      return new ItemOrderBinding((LinearLayout) rootView, itemOrderCompleteDateRl,
          itemOrderCompleteDateTitle, itemOrderReceivingRl, orderButton, orderFinish, orderImg,
          orderLl, orderNum, orderState, orderTime, orderTitle, tvOrderPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
