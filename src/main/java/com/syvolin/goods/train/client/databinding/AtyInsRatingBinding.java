/*
 * Binds the aty_ins_rating screen, a RelativeLayout holding a title, a search box, a button, a
 * RecyclerView and several text and image views. bind checks ten ids in order, converting
 * base_title and searchCarNum into their own binding objects as it finds them, and calls the
 * constructor only when all ten are present. The first id not found stops the walk and becomes the
 * name in a NullPointerException. The inflate overloads only produce a root and pass it to bind.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyInsRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final ImageView flowDel;

  @NonNull
  public final RelativeLayout flowrRL;

  @NonNull
  public final Button getFenShu;

  @NonNull
  public final TextView natrnk;

  @NonNull
  public final TextView prornk;

  @NonNull
  public final RecyclerView regionRecy;

  /**
   * Holds the binding built by ManagementSearchViewBinding.bind from the view under
   * R.id.searchCarNum, so its children are read through this object.
   */
  @NonNull
  public final ManagementSearchViewBinding searchCarNum;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView zXSJ;

  /**
   * Private and positional. The argument order must match the call in bind, where natrnk, prornk,
   * time and zXSJ are all TextView and would still compile if swapped.
   */
  private AtyInsRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull ImageView flowDel,
      @NonNull RelativeLayout flowrRL, @NonNull Button getFenShu, @NonNull TextView natrnk,
      @NonNull TextView prornk, @NonNull RecyclerView regionRecy,
      @NonNull ManagementSearchViewBinding searchCarNum, @NonNull TextView time,
      @NonNull TextView zXSJ) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.flowDel = flowDel;
    this.flowrRL = flowrRL;
    this.getFenShu = getFenShu;
    this.natrnk = natrnk;
    this.prornk = prornk;
    this.regionRecy = regionRecy;
    this.searchCarNum = searchCarNum;
    this.time = time;
    this.zXSJ = zXSJ;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyInsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyInsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned View is the layout root, which bind
    // needs. Attaching happens afterwards if asked.
    View root = inflater.inflate(R.layout.aty_ins_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyInsRatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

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

      id = R.id.getFenShu;
      Button getFenShu = ViewBindings.findChildViewById(rootView, id);
      if (getFenShu == null) {
        break missingId;
      }

      id = R.id.natrnk;
      TextView natrnk = ViewBindings.findChildViewById(rootView, id);
      if (natrnk == null) {
        break missingId;
      }

      id = R.id.prornk;
      TextView prornk = ViewBindings.findChildViewById(rootView, id);
      if (prornk == null) {
        break missingId;
      }

      id = R.id.region_recy;
      RecyclerView regionRecy = ViewBindings.findChildViewById(rootView, id);
      if (regionRecy == null) {
        break missingId;
      }

      id = R.id.searchCarNum;
      // A plain View is enough here because it is only passed to ManagementSearchViewBinding.bind
      // on the next step.
      View searchCarNum = ViewBindings.findChildViewById(rootView, id);
      if (searchCarNum == null) {
        break missingId;
      }
      ManagementSearchViewBinding binding_searchCarNum = ManagementSearchViewBinding.bind(searchCarNum);

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.z_x_s_j;
      TextView zXSJ = ViewBindings.findChildViewById(rootView, id);
      if (zXSJ == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast assumes a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new AtyInsRatingBinding((RelativeLayout) rootView, binding_baseTitle, flowDel,
          flowrRL, getFenShu, natrnk, prornk, regionRecy, binding_searchCarNum, time, zXSJ);
    }
    // Here id holds the lookup that broke out. For instance, a missing time after eight successful
    // lookups leaves id as R.id.time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
