/*
 * Binds the base_title layout: a RelativeLayout root with an ImageView back and two TextViews,
 * baseRight and baseTitle. Besides the usual inflate and bind entry points,
 * AtyViolationCoverLetterBinding and AtyViolationRecordsDetailBinding call bind directly. They
 * pass in the view they found under their own base_title id, so one title bar binding is shared by
 * several screens.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class BaseTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView baseRight;

  @NonNull
  public final TextView baseTitle;

  private BaseTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView baseRight, @NonNull TextView baseTitle) {
    this.rootView = rootView;
    this.back = back;
    this.baseRight = baseRight;
    this.baseTitle = baseTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTitleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      // The three lookups run in this order, and the first missing view stops bind.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.base_right;
      TextView baseRight = ViewBindings.findChildViewById(rootView, id);
      if (baseRight == null) {
        break missingId;
      }

      // Outer screens use the same id to find the view they pass in here. This lookup therefore
      // depends on findChildViewById searching beneath rootView instead of matching rootView
      // itself.
      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, and only after all
      // three lookups pass.
      return new BaseTitleBinding((RelativeLayout) rootView, back, baseRight, baseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
