/*
 * Holds typed references to every view the aty_driving_rating screen needs, under a RelativeLayout
 * root. Callers either inflate the layout or pass an already inflated root to bind, which checks
 * sixteen ids in a fixed order. As it meets them, it turns the three sub-sections base_title,
 * history_rating and searchCarNum into their own binding objects. The constructor runs only after
 * all sixteen lookups succeed, so every public field is non-null; otherwise the first missing id
 * produces a NullPointerException that names it.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyDrivingRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RelativeLayout chargeLl;

  @NonNull
  public final ImageView flowDel;

  @NonNull
  public final RelativeLayout flowrRL;

  @NonNull
  public final LinearLayout freeLl;

  @NonNull
  public final TextView freeNumTv;

  @NonNull
  public final Button getRating;

  @NonNull
  public final HistoryRatingBinding historyRating;

  @NonNull
  public final TextView itemCarPriceTv;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final RelativeLayout priceLl;

  @NonNull
  public final RecyclerView regionRecy;

  @NonNull
  public final ManagementSearchViewBinding searchCarNum;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView zXSJ;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share the type
   * TextView or RelativeLayout, so a reordering here that is not matched in bind still compiles
   * but stores views under the wrong fields.
   */
  private AtyDrivingRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull RelativeLayout chargeLl,
      @NonNull ImageView flowDel, @NonNull RelativeLayout flowrRL, @NonNull LinearLayout freeLl,
      @NonNull TextView freeNumTv, @NonNull Button getRating,
      @NonNull HistoryRatingBinding historyRating, @NonNull TextView itemCarPriceTv,
      @NonNull TextView month, @NonNull TextView originalPriceTv, @NonNull RelativeLayout priceLl,
      @NonNull RecyclerView regionRecy, @NonNull ManagementSearchViewBinding searchCarNum,
      @NonNull TextView unit, @NonNull TextView zXSJ) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.chargeLl = chargeLl;
    this.flowDel = flowDel;
    this.flowrRL = flowrRL;
    this.freeLl = freeLl;
    this.freeNumTv = freeNumTv;
    this.getRating = getRating;
    this.historyRating = historyRating;
    this.itemCarPriceTv = itemCarPriceTv;
    this.month = month;
    this.originalPriceTv = originalPriceTv;
    this.priceLl = priceLl;
    this.regionRecy = regionRecy;
    this.searchCarNum = searchCarNum;
    this.unit = unit;
    this.zXSJ = zXSJ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyDrivingRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyDrivingRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_driving_rating, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyDrivingRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_title;
      // Looked up as a plain View and handed straight to BaseTitleBinding.bind, so anything that
      // call throws surfaces before the later ids are checked.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.charge_ll;
      RelativeLayout chargeLl = ViewBindings.findChildViewById(rootView, id);
      if (chargeLl == null) {
        break missingId;
      }

      id = R.id.flowDel;
      ImageView flowDel = ViewBindings.findChildViewById(rootView, id);
      if (flowDel == null) {
        break missingId;
      }

      id = R.id.flowrRL;
      RelativeLayout flowrRL = ViewBindings.findChildViewById(rootView, id);
      if (flowrRL == null) {
        break missingId;
      }

      id = R.id.free_ll;
      LinearLayout freeLl = ViewBindings.findChildViewById(rootView, id);
      if (freeLl == null) {
        break missingId;
      }

      id = R.id.free_num_tv;
      TextView freeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (freeNumTv == null) {
        break missingId;
      }

      id = R.id.getRating;
      Button getRating = ViewBindings.findChildViewById(rootView, id);
      if (getRating == null) {
        break missingId;
      }

      id = R.id.history_rating;
      // history_rating is checked after getRating and before item_car_price_tv. When several views
      // are missing, this order alone decides which id is reported.
      View historyRating = ViewBindings.findChildViewById(rootView, id);
      if (historyRating == null) {
        break missingId;
      }
      HistoryRatingBinding binding_historyRating = HistoryRatingBinding.bind(historyRating);

      id = R.id.item_car_price_tv;
      TextView itemCarPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemCarPriceTv == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.original_price_tv;
      TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.price_ll;
      RelativeLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.region_recy;
      RecyclerView regionRecy = ViewBindings.findChildViewById(rootView, id);
      if (regionRecy == null) {
        break missingId;
      }

      id = R.id.searchCarNum;
      View searchCarNum = ViewBindings.findChildViewById(rootView, id);
      if (searchCarNum == null) {
        break missingId;
      }
      ManagementSearchViewBinding binding_searchCarNum = ManagementSearchViewBinding.bind(searchCarNum);

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // Last of the sixteen checks. If only z_x_s_j is absent, the fifteen views already found are
      // dropped and the exception names z_x_s_j.
      id = R.id.z_x_s_j;
      TextView zXSJ = ViewBindings.findChildViewById(rootView, id);
      if (zXSJ == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A different root type
      // fails here with a ClassCastException rather than the missing-view message.
      return new AtyDrivingRatingBinding((RelativeLayout) rootView, binding_baseTitle, chargeLl,
          flowDel, flowrRL, freeLl, freeNumTv, getRating, binding_historyRating, itemCarPriceTv,
          month, originalPriceTv, priceLl, regionRecy, binding_searchCarNum, unit, zXSJ);
    }
    // getResourceName gives the full package:type/entry form, so the message names the id, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
