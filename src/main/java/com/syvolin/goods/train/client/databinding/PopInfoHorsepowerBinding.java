/*
 * Holds typed references to the views of the pop_info_horsepower layout: a TextView, two EditTexts
 * and the LinearLayout root, which is exposed again as popInfoPowerLay. The inflate overloads
 * inflate the layout and hand the root to bind. bind casts the root, then looks up the three
 * children in declaration order, and builds the binding only if none of them is null. Fields are
 * final, so the binding always refers to the tree it was built from.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class PopInfoHorsepowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popInfoPowerLay;

  @NonNull
  public final TextView popInfoPowerOkTv;

  @NonNull
  public final EditText powerEdit01;

  @NonNull
  public final EditText powerEdit02;

  /**
   * popInfoPowerLay and rootView are the same object when this constructor is reached through
   * bind.
   */
  private PopInfoHorsepowerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popInfoPowerLay, @NonNull TextView popInfoPowerOkTv,
      @NonNull EditText powerEdit01, @NonNull EditText powerEdit02) {
    this.rootView = rootView;
    this.popInfoPowerLay = popInfoPowerLay;
    this.popInfoPowerOkTv = popInfoPowerOkTv;
    this.powerEdit01 = powerEdit01;
    this.powerEdit02 = powerEdit02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInfoHorsepowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInfoHorsepowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching happens below, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pop_info_horsepower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInfoHorsepowerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // looked up.
      LinearLayout popInfoPowerLay = (LinearLayout) rootView;

      id = R.id.pop_info_power_ok_tv;
      TextView popInfoPowerOkTv = ViewBindings.findChildViewById(rootView, id);
      if (popInfoPowerOkTv == null) {
        break missingId;
      }

      id = R.id.power_edit01;
      EditText powerEdit01 = ViewBindings.findChildViewById(rootView, id);
      if (powerEdit01 == null) {
        break missingId;
      }

      // power_edit02 is looked up only after power_edit01 was found, so when both are missing only
      // power_edit01 is reported.
      id = R.id.power_edit02;
      EditText powerEdit02 = ViewBindings.findChildViewById(rootView, id);
      if (powerEdit02 == null) {
        break missingId;
      }

      return new PopInfoHorsepowerBinding((LinearLayout) rootView, popInfoPowerLay, popInfoPowerOkTv,
          powerEdit01, powerEdit02);
    }
    // id holds the lookup that returned null, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
