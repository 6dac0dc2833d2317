/*
 * Binds the item_message layout to seven typed child views under a LinearLayout root. inflate
 * builds the tree and always ends in bind, which looks up the children in a fixed order, stops at
 * the first missing one and reports it. The private constructor runs only when all seven exist, so
 * every public field is non-null.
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

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * A nested LinearLayout found by its own id among the root's descendants, so it is a different
   * view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout messageLL;

  @NonNull
  public final TextView newsNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * The view id name is also used by item_integral. Ids share one R.id namespace, so the same
   * constant is looked up inside whichever tree is being bound.
   */
  @NonNull
  public final View view;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout messageLL, @NonNull TextView newsNum, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView type, @NonNull View view) {
    this.rootView = rootView;
    this.img = img;
    this.messageLL = messageLL;
    this.newsNum = newsNum;
    this.time = time;
    this.title = title;
    this.type = type;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against the parent to get its layout params but is added by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Example: if time is absent, img, messageLL and newsNum are found first. The break then
    // leaves id at R.id.time, so title, type and view are never searched and the exception names
    // time.
    missingId: {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMessageBinding((LinearLayout) rootView, img, messageLL, newsNum, time, title,
          type, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
