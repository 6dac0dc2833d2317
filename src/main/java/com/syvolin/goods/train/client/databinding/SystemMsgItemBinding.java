/*
 * Binds one inflated system_msg_item layout to typed fields so callers can reach its text views,
 * image and inner layout without looking them up by id. Callers either inflate through one of the
 * two inflate methods or pass an existing view to bind; both paths end in bind. bind looks up
 * every required child before building the object, so a binding either has all seven views or is
 * never created. The root view is kept privately and exposed through getRoot.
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

import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.ui.message.CustomPhoneTextView;

public final class SystemMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomPhoneTextView customTextView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout messageLL;

  @NonNull
  public final TextView newsNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private SystemMsgItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomPhoneTextView customTextView, @NonNull ImageView img,
      @NonNull LinearLayout messageLL, @NonNull TextView newsNum, @NonNull TextView time,
      @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.customTextView = customTextView;
    this.img = img;
    this.messageLL = messageLL;
    this.newsNum = newsNum;
    this.time = time;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_* attributes have no parent to resolve against and
    // are dropped, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false lets the parent supply layout params while
    // attachment stays under attachToParent; when attachToParent is true, parent must be non-null
    // or addView fails.
    View root = inflater.inflate(R.layout.system_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemMsgItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.customTextView;
      CustomPhoneTextView customTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTextView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.messageLL;
      LinearLayout messageLL = ViewBindings.findChildViewById(rootView, id);
      if (messageLL == null) {
        break missingId;
      }

      id = R.id.newsNum;
      TextView newsNum = ViewBindings.findChildViewById(rootView, id);
      if (newsNum == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new SystemMsgItemBinding((LinearLayout) rootView, customTextView, img, messageLL,
          newsNum, time, title, view);
    }
    // id still holds the lookup that failed, so only the first missing view is named: if img is
    // absent, the message names img and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
