/*
 * Inflates or wraps the activity_order_detail layout and exposes twelve of its views as typed
 * public fields next to the LinearLayout root: a button, seven text views, two image views, a
 * relative layout and a nested linear layout. inflate turns the layout into a view tree and passes
 * its root to bind. bind resolves the twelve ids one after another in a fixed sequence and stops
 * at the first one not found under the root. It then throws a NullPointerException that carries
 * that id's resource name. Only when all twelve are present does it build the object through the
 * private constructor.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLemonchaReport;

  @NonNull
  public final TextView orderDetailCarNum;

  @NonNull
  public final TextView orderDetailComplete;

  @NonNull
  public final RelativeLayout orderDetailCompleteRl;

  @NonNull
  public final ImageView orderDetailImg;

  @NonNull
  public final TextView orderDetailNum;

  @NonNull
  public final TextView orderDetailPrice;

  @NonNull
  public final LinearLayout orderDetailPriceLL;

  @NonNull
  public final TextView orderDetailState;

  @NonNull
  public final ImageView orderDetailStateImg;

  @NonNull
  public final TextView orderDetailTime;

  @NonNull
  public final TextView orderDetailTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after its lookups
   * succeed. The parameter order must match the call in bind.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLemonchaReport, @NonNull TextView orderDetailCarNum,
      @NonNull TextView orderDetailComplete, @NonNull RelativeLayout orderDetailCompleteRl,
      @NonNull ImageView orderDetailImg, @NonNull TextView orderDetailNum,
      @NonNull TextView orderDetailPrice, @NonNull LinearLayout orderDetailPriceLL,
      @NonNull TextView orderDetailState, @NonNull ImageView orderDetailStateImg,
      @NonNull TextView orderDetailTime, @NonNull TextView orderDetailTitle) {
    this.rootView = rootView;
    this.btnLemonchaReport = btnLemonchaReport;
    this.orderDetailCarNum = orderDetailCarNum;
    this.orderDetailComplete = orderDetailComplete;
    this.orderDetailCompleteRl = orderDetailCompleteRl;
    this.orderDetailImg = orderDetailImg;
    this.orderDetailNum = orderDetailNum;
    this.orderDetailPrice = orderDetailPrice;
    this.orderDetailPriceLL = orderDetailPriceLL;
    this.orderDetailState = orderDetailState;
    this.orderDetailStateImg = orderDetailStateImg;
    this.orderDetailTime = orderDetailTime;
    this.orderDetailTitle = orderDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // When this is true, parent must be non-null; the root is appended as the last child of parent
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming exactly the missing
      // view. For example, if every view up to orderDetailPrice is found but orderDetailPriceLL is
      // not, id holds R.id.orderDetailPriceLL, and the message ends with its resource name.
      id = R.id.btn_lemoncha_report;
      Button btnLemonchaReport = ViewBindings.findChildViewById(rootView, id);
      if (btnLemonchaReport == null) {
        break missingId;
      }

      // Ids here mix naming styles (btn_lemoncha_report against orderDetailCarNum). Each must
      // match the layout exactly, because bind looks the views up by these constants.
      id = R.id.orderDetailCarNum;
      TextView orderDetailCarNum = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCarNum == null) {
        break missingId;
      }

      id = R.id.orderDetailComplete;
      TextView orderDetailComplete = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailComplete == null) {
        break missingId;
      }

      id = R.id.orderDetailCompleteRl;
      RelativeLayout orderDetailCompleteRl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCompleteRl == null) {
        break missingId;
      }

      id = R.id.orderDetailImg;
      ImageView orderDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailImg == null) {
        break missingId;
      }

      id = R.id.orderDetailNum;
      TextView orderDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNum == null) {
        break missingId;
      }

      id = R.id.orderDetailPrice;
      TextView orderDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPrice == null) {
        break missingId;
      }

      id = R.id.orderDetailPriceLL;
      LinearLayout orderDetailPriceLL = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailPriceLL == null) {
        break missingId;
      }

      id = R.id.orderDetailState;
      TextView orderDetailState = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailState == null) {
        break missingId;
      }

      id = R.id.orderDetailStateImg;
      ImageView orderDetailStateImg = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStateImg == null) {
        break missingId;
      }

      id = R.id.orderDetailTime;
      TextView orderDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTime == null) {
        break missingId;
      }

      id = R.id.orderDetailTitle;
      TextView orderDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires a LinearLayout root.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, btnLemonchaReport,
          orderDetailCarNum, orderDetailComplete, orderDetailCompleteRl, orderDetailImg,
          orderDetailNum, orderDetailPrice, orderDetailPriceLL, orderDetailState,
          orderDetailStateImg, orderDetailTime, orderDetailTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
