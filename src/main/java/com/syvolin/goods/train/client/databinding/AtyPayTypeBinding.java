/*
 * Binds the aty_pay_type layout, a RelativeLayout root holding an amount text view, a pay button,
 * two radio buttons and two nested bindings. One nested binding is for the title bar; the other,
 * under dialog_view, is a DialogPayStatusBinding. bind resolves the views in a fixed order and
 * wraps each nested part as soon as it is found. It then passes everything to the private
 * constructor.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyPayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RelativeLayout dialogRl;

  @NonNull
  public final DialogPayStatusBinding dialogView;

  @NonNull
  public final TextView payAmountTv;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  private AtyPayTypeBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull RelativeLayout dialogRl, @NonNull DialogPayStatusBinding dialogView,
      @NonNull TextView payAmountTv, @NonNull Button payBtn, @NonNull RadioButton rbAlipay,
      @NonNull RadioButton rbWechat) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.dialogRl = dialogRl;
    this.dialogView = dialogView;
    this.payAmountTv = payAmountTv;
    this.payBtn = payBtn;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, because inflate with true would return the parent and bind needs the
    // layout root; attaching happens through addView.
    View root = inflater.inflate(R.layout.aty_pay_type, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Falling out of this labeled block means a lookup found nothing; id then holds the ID that
    // failed.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.dialog_rl;
      RelativeLayout dialogRl = ViewBindings.findChildViewById(rootView, id);
      if (dialogRl == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      // The raw View is not stored; only the binding built from it is kept, so code that needs
      // this view itself has to go through that binding.
      View dialogView = ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }
      // Runs before pay_amount_tv is looked up, so an exception thrown by
      // DialogPayStatusBinding.bind leaves this method before the later views are checked.
      DialogPayStatusBinding binding_dialogView = DialogPayStatusBinding.bind(dialogView);

      id = R.id.pay_amount_tv;
      TextView payAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      // Both radio buttons are only fetched; nothing here links them or makes them exclusive.
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new AtyPayTypeBinding((RelativeLayout) rootView, binding_baseTitle, dialogRl,
          binding_dialogView, payAmountTv, payBtn, rbAlipay, rbWechat);
    }
    // Gives the resource name, such as one ending in id/rb_wechat, so the message names the view
    // and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
