/*
 * Binds the aty_car_location_detail layout, whose root is a RelativeLayout. inflate creates that
 * tree and hands its root to bind, which looks up thirteen required children in a fixed order.
 * Among them are a WebView, a ProgressBar and a CheckBox. The first missing id stops the lookups
 * and is named in a NullPointerException. When all are found, the private constructor stores them
 * in final public fields, so a caller gets either a complete binding or an exception, never a
 * partial one.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyCarLocationDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, and getRoot returns it with that type, unlike the sibling bindings
   * that use LinearLayout roots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView getPay;

  @NonNull
  public final LinearLayout pay;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout showData;

  @NonNull
  public final WebView webview;

  @NonNull
  public final CheckBox xieYi;

  @NonNull
  public final TextView xieYiTitle;

  @NonNull
  public final TextView yanShiCar;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private AtyCarLocationDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView back, @NonNull TextView carNumber, @NonNull TextView endTime,
      @NonNull TextView flag, @NonNull TextView getPay, @NonNull LinearLayout pay,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout showData, @NonNull WebView webview,
      @NonNull CheckBox xieYi, @NonNull TextView xieYiTitle, @NonNull TextView yanShiCar) {
    this.rootView = rootView;
    this.address = address;
    this.back = back;
    this.carNumber = carNumber;
    this.endTime = endTime;
    this.flag = flag;
    this.getPay = getPay;
    this.pay = pay;
    this.progressbar = progressbar;
    this.showData = showData;
    this.webview = webview;
    this.xieYi = xieYi;
    this.xieYiTitle = xieYiTitle;
    this.yanShiCar = yanShiCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarLocationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarLocationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. The parent only supplies layout params for the root, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.aty_car_location_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers asking
      // to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarLocationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break carries the id of the first view not
    // found. For example, if back is found but carNumber is not, id is R.id.carNumber and nothing
    // after it is looked up.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.getPay;
      TextView getPay = ViewBindings.findChildViewById(rootView, id);
      if (getPay == null) {
        break missingId;
      }

      id = R.id.pay;
      LinearLayout pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.showData;
      LinearLayout showData = ViewBindings.findChildViewById(rootView, id);
      if (showData == null) {
        break missingId;
      }

      id = R.id.webview;
      // A view with this id that is not a WebView throws ClassCastException on assignment rather
      // than taking the missing-id path.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.xieYi;
      CheckBox xieYi = ViewBindings.findChildViewById(rootView, id);
      if (xieYi == null) {
        break missingId;
      }

      id = R.id.xieYiTitle;
      TextView xieYiTitle = ViewBindings.findChildViewById(rootView, id);
      if (xieYiTitle == null) {
        break missingId;
      }

      id = R.id.yanShiCar;
      TextView yanShiCar = ViewBindings.findChildViewById(rootView, id);
      if (yanShiCar == null) {
        break missingId;
      }

      // The cast demands a RelativeLayout root; any other root class throws ClassCastException
      // here.
      return new AtyCarLocationDetailBinding((RelativeLayout) rootView, address, back, carNumber,
          endTime, flag, getPay, pay, progressbar, showData, webview, xieYi, xieYiTitle,
          yanShiCar);
    }
    // Only reached by breaking out of the block above; the numeric id becomes a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
