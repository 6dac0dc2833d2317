/*
 * Binds the dialog_select_map layout, giving typed access to three text views and the root layout.
 * inflate builds the tree and hands it to bind; bind looks up each text view by id and throws when
 * one is absent.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * ViewBinding for R.layout.dialog_select_map
 */
public final class DialogSelectMapBinding implements ViewBinding {

  /**
   * Root of the tree; selectMapRl below holds the same object.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final TextView baiduMap;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView gaodeMap;

  @NonNull
  public final RelativeLayout selectMapRl;

  private DialogSelectMapBinding(@NonNull RelativeLayout rootView, @NonNull TextView baiduMap,
      @NonNull TextView btnCancel, @NonNull TextView gaodeMap,
      @NonNull RelativeLayout selectMapRl) {
    this.rootView = rootView;
    this.baiduMap = baiduMap;
    this.btnCancel = btnCancel;
    this.gaodeMap = gaodeMap;
    this.selectMapRl = selectMapRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectMapBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The text views are checked in the order baiduMap, btn_cancel, gaodeMap; the first missing
    // one ends the search and its id is the one reported.
    missingId: {
      id = R.id.baiduMap;
      TextView baiduMap = ViewBindings.findChildViewById(rootView, id);
      if (baiduMap == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.gaodeMap;
      TextView gaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (gaodeMap == null) {
        break missingId;
      }

      // Taken from rootView itself rather than looked up, so this field and getRoot return the
      // same object; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout selectMapRl = (RelativeLayout) rootView;

      return new DialogSelectMapBinding((RelativeLayout) rootView, baiduMap, btnCancel, gaodeMap,
          selectMapRl);
    }
    // Only reached after a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
