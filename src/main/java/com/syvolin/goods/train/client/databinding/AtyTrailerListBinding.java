/*
 * Holds typed references to the eleven views of the aty_trailer_list layout. Among them are an
 * EditText, a RecyclerView, a SmartRefreshLayout from the scwang refresh library, a FlexboxLayout
 * and several LinearLayout sections. inflate creates the view tree and passes its root to bind.
 * bind looks up each child by ID in a fixed order and builds the object only once all eleven are
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtyTrailerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText carListEdit;

  @NonNull
  public final RelativeLayout carListRl;

  @NonNull
  public final RecyclerView carListRv;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout gDLl;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout screenLl;

  @NonNull
  public final TextView selectCityTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final LinearLayout xTLl;

  @NonNull
  public final LinearLayout ySLl;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private AtyTrailerListBinding(@NonNull LinearLayout rootView, @NonNull EditText carListEdit,
      @NonNull RelativeLayout carListRl, @NonNull RecyclerView carListRv,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayout gDLl,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout screenLl,
      @NonNull TextView selectCityTv, @NonNull LinearLayout titleLl, @NonNull LinearLayout xTLl,
      @NonNull LinearLayout ySLl) {
    this.rootView = rootView;
    this.carListEdit = carListEdit;
    this.carListRl = carListRl;
    this.carListRv = carListRv;
    this.flexbox = flexbox;
    this.gDLl = gDLl;
    this.refresh = refresh;
    this.screenLl = screenLl;
    this.selectCityTv = selectCityTv;
    this.titleLl = titleLl;
    this.xTLl = xTLl;
    this.ySLl = ySLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyTrailerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view stays detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyTrailerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent.
    View root = inflater.inflate(R.layout.aty_trailer_list, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyTrailerListBinding bind(@NonNull View rootView) {
    // Records which ID is being looked up so the error path can name it.
    int id;
    // Any null lookup breaks out to the exception below, skipping all later lookups.
    missingId: {
      id = R.id.car_list_edit;
      EditText carListEdit = ViewBindings.findChildViewById(rootView, id);
      if (carListEdit == null) {
        break missingId;
      }

      id = R.id.car_list_rl;
      RelativeLayout carListRl = ViewBindings.findChildViewById(rootView, id);
      if (carListRl == null) {
        break missingId;
      }

      id = R.id.car_list_rv;
      RecyclerView carListRv = ViewBindings.findChildViewById(rootView, id);
      if (carListRv == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.g_d_ll;
      LinearLayout gDLl = ViewBindings.findChildViewById(rootView, id);
      if (gDLl == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The assignment casts the found view, so a view of another class under this ID throws
      // ClassCastException rather than the missing-view error.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.screen_ll;
      LinearLayout screenLl = ViewBindings.findChildViewById(rootView, id);
      if (screenLl == null) {
        break missingId;
      }

      id = R.id.select_city_tv;
      TextView selectCityTv = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.x_t_ll;
      LinearLayout xTLl = ViewBindings.findChildViewById(rootView, id);
      if (xTLl == null) {
        break missingId;
      }

      id = R.id.y_s_ll;
      LinearLayout ySLl = ViewBindings.findChildViewById(rootView, id);
      if (ySLl == null) {
        break missingId;
      }

      // Argument order must follow the constructor. Four LinearLayout parameters sit near each
      // other, so a swap would compile and bind the wrong sections.
      return new AtyTrailerListBinding((LinearLayout) rootView, carListEdit, carListRl, carListRv,
          flexbox, gDLl, refresh, screenLl, selectCityTv, titleLl, xTLl, ySLl);
    }
    // The numeric ID is resolved to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
