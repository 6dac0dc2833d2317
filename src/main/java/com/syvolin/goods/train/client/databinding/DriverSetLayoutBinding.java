/*
 * Binds driver_set_layout: a LinearLayout root holding an included title view and a RecyclerView.
 * bind finds the included title view and wraps it with BaseTitleBinding.bind, then finds the list;
 * any missing view throws a NullPointerException naming its id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * ViewBinding for R.layout.driver_set_layout
 */
public final class DriverSetLayoutBinding implements ViewBinding {

  /**
   * Root of the layout; bind casts the view it receives to LinearLayout.
   */
  @NonNull

  private final LinearLayout rootView;

  /**
   * Nested binding for the included base_title view, created by BaseTitleBinding.bind during bind.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RecyclerView rvDriverSetList;

  private DriverSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull RecyclerView rvDriverSetList) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.rvDriverSetList = rvDriverSetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.driver_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSetLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.base_title;
      // Found as a plain View, since only its presence is checked before it is wrapped.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title is wrapped before the list is looked up, and the field stores this binding
      // object rather than the raw view.
      BaseTitleBinding binding = BaseTitleBinding.bind(baseTitle);

      id = R.id.rv_driver_set_list;
      RecyclerView rvDriverSetList = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverSetList == null) {
        break missingId;
      }

      return new DriverSetLayoutBinding((LinearLayout) rootView, binding, rvDriverSetList);
    }
    // Only reached after a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
