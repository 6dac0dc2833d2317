/*
 * Holds the views of the activity_captcha layout: a LinearLayout root, an ImageView, a TextView
 * and a VerificationCodeView. Callers get an instance from inflate or bind. bind finds the three
 * children by id and only then builds the object, so its fields are never null.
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

import com.jyn.vcview.VerificationCodeView;
import com.syvolin.goods.train.client.R;

public final class ActivityCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final VerificationCodeView verificationcodeview;

  private ActivityCaptchaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView getCode, @NonNull VerificationCodeView verificationcodeview) {
    this.rootView = rootView;
    this.back = back;
    this.getCode = getCode;
    this.verificationcodeview = verificationcodeview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptchaBinding bind(@NonNull View rootView) {
    int id;
    // The order is back, getCode, verificationcodeview, and id is set before each search. If only
    // the VerificationCodeView is absent, the error reports verificationcodeview by its full
    // resource name.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.getCode;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.verificationcodeview;
      VerificationCodeView verificationcodeview = ViewBindings.findChildViewById(rootView, id);
      if (verificationcodeview == null) {
        break missingId;
      }

      return new ActivityCaptchaBinding((LinearLayout) rootView, back, getCode,
          verificationcodeview);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
