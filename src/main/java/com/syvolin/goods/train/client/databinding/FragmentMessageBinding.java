/*
 * Binds the fragment_message layout. bind looks up five required children in order, stops at the
 * first missing id and throws with its resource name, and otherwise builds the binding. The
 * base_title child is not kept as a raw view but wrapped in its own BaseTitleBinding, so the views
 * inside it are reached through baseTitle. Both inflate methods end in bind, and the root must be
 * a LinearLayout.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included title rather than a View; it is built from the view found
   * under base_title.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RecyclerView massageRv;

  @NonNull
  public final TextView newsNum;

  @NonNull
  public final LinearLayout systemTongZhi;

  @NonNull
  public final View view;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull RecyclerView massageRv,
      @NonNull TextView newsNum, @NonNull LinearLayout systemTongZhi, @NonNull View view) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.massageRv = massageRv;
    this.newsNum = newsNum;
    this.systemTongZhi = systemTongZhi;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand below, so the view
    // that gets bound is the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs as soon as base_title is found and before the other lookups, so anything it throws
      // surfaces ahead of a missing massage_rv or any later id.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.massage_rv;
      RecyclerView massageRv = ViewBindings.findChildViewById(rootView, id);
      if (massageRv == null) {
        break missingId;
      }

      id = R.id.newsNum;
      TextView newsNum = ViewBindings.findChildViewById(rootView, id);
      if (newsNum == null) {
        break missingId;
      }

      id = R.id.systemTongZhi;
      LinearLayout systemTongZhi = ViewBindings.findChildViewById(rootView, id);
      if (systemTongZhi == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout, or it throws ClassCastException.
      return new FragmentMessageBinding((LinearLayout) rootView, binding_baseTitle, massageRv,
          newsNum, systemTongZhi, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
