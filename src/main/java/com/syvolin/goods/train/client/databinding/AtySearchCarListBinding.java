/*
 * Wraps the aty_search_car_list layout in an object whose public final fields give typed, non-null
 * access to its twelve required children: an edit box, a city text, several row containers, a flex
 * container, a list view and a pull-to-refresh container. Callers get an instance through inflate,
 * which builds the view tree from the layout, or through bind on a tree they already hold; both
 * end in bind. bind resolves each id in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it, so no partly filled instance can exist.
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

public final class AtySearchCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brandLl;

  @NonNull
  public final EditText carListEdit;

  @NonNull
  public final RelativeLayout carListRl;

  /**
   * Only the reference is stored; no adapter or layout manager is set by this class, so the list
   * stays empty until the caller configures it.
   */
  @NonNull
  public final RecyclerView carListRv;

  @NonNull
  public final LinearLayout driveLl;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final LinearLayout powerLl;

  @NonNull
  public final LinearLayout screenLl;

  @NonNull
  public final TextView selectCityTv;

  /**
   * Stored as the library's refresh container type; the binding attaches no refresh or load
   * listeners, leaving that to the caller.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout titleLl;

  private AtySearchCarListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout brandLl,
      @NonNull EditText carListEdit, @NonNull RelativeLayout carListRl,
      @NonNull RecyclerView carListRv, @NonNull LinearLayout driveLl,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayout moreLl, @NonNull LinearLayout powerLl,
      @NonNull LinearLayout screenLl, @NonNull TextView selectCityTv,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull LinearLayout titleLl) {
    // The constructor only copies references and is private, so every field is non-null exactly
    // because bind checked it before calling here.
    this.rootView = rootView;
    this.brandLl = brandLl;
    this.carListEdit = carListEdit;
    this.carListRl = carListRl;
    this.carListRv = carListRv;
    this.driveLl = driveLl;
    this.flexbox = flexbox;
    this.moreLl = moreLl;
    this.powerLl = powerLl;
    this.screenLl = screenLl;
    this.selectCityTv = selectCityTv;
    this.swipeRefresh = swipeRefresh;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySearchCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached; the
    // caller is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySearchCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params, with attachment done by the addView
    // below; a null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.aty_search_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySearchCarListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in the order below; if brand_ll through screen_ll are found but
    // select_city_tv is absent, the break leaves id on select_city_tv and that is the name
    // reported.
    missingId: {
      id = R.id.brand_ll;
      LinearLayout brandLl = ViewBindings.findChildViewById(rootView, id);
      if (brandLl == null) {
        break missingId;
      }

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

      id = R.id.drive_ll;
      LinearLayout driveLl = ViewBindings.findChildViewById(rootView, id);
      if (driveLl == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.power_ll;
      LinearLayout powerLl = ViewBindings.findChildViewById(rootView, id);
      if (powerLl == null) {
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

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type passed in
      // fails here with a ClassCastException.
      return new AtySearchCarListBinding((LinearLayout) rootView, brandLl, carListEdit, carListRl,
          carListRv, driveLl, flexbox, moreLl, powerLl, screenLl, selectCityTv, swipeRefresh,
          titleLl);
    }
    // getResourceName returns the package:type/entry form, so a missing last view gives a message
    // ending in id/title_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
