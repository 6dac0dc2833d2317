/*
 * Binds the aty_car_location layout. inflate builds the tree, and bind walks it in a fixed order,
 * filling one typed field per required view. Three children, base_title, layout_empty and
 * searchCarNumber, are not kept as raw views. bind passes each of them to the bind method of
 * BaseTitleBinding, BaseLayoutEmptyBinding or ManagementSearchViewBinding and stores the returned
 * binding, so callers reach views inside those sections through the nested objects. The first id
 * that cannot be found ends the walk and is reported by resource name in a NullPointerException.
 * Otherwise the private constructor receives every reference, and the fields never change after
 * that.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class AtyCarLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same object bind was given, cast once.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Holds the binding built from the view found under R.id.base_title, not that view itself.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView ciShu;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView flowDel;

  @NonNull
  public final RelativeLayout flowrRL;

  /**
   * Nested binding for the view found under R.id.layout_empty, stored like baseTitle.
   */
  @NonNull
  public final BaseLayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout locationLL;

  @NonNull
  public final TextView plane;

  @NonNull
  public final RecyclerView regionRecy;

  @NonNull
  public final ManagementSearchViewBinding searchCarNumber;

  @NonNull
  public final LinearLayout showLocation;

  @NonNull
  public final TextView spd;

  @NonNull
  public final LinearLayout unPay;

  @NonNull
  public final TextView yanShiCar;

  /**
   * Private, so the only way to get an instance is bind, which supplies every argument only after
   * finding it.
   */
  private AtyCarLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull BaseTitleBinding baseTitle, @NonNull TextView carNumber, @NonNull TextView ciShu,
      @NonNull TextView endTime, @NonNull ImageView flowDel, @NonNull RelativeLayout flowrRL,
      @NonNull BaseLayoutEmptyBinding layoutEmpty, @NonNull LinearLayout locationLL,
      @NonNull TextView plane, @NonNull RecyclerView regionRecy,
      @NonNull ManagementSearchViewBinding searchCarNumber, @NonNull LinearLayout showLocation,
      @NonNull TextView spd, @NonNull LinearLayout unPay, @NonNull TextView yanShiCar) {
    this.rootView = rootView;
    this.address = address;
    this.baseTitle = baseTitle;
    this.carNumber = carNumber;
    this.ciShu = ciShu;
    this.endTime = endTime;
    this.flowDel = flowDel;
    this.flowrRL = flowrRL;
    this.layoutEmpty = layoutEmpty;
    this.locationLL = locationLL;
    this.plane = plane;
    this.regionRecy = regionRecy;
    this.searchCarNumber = searchCarNumber;
    this.showLocation = showLocation;
    this.spd = spd;
    this.unPay = unPay;
    this.yanShiCar = yanShiCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's layout params,
    // and the optional addView below attaches it.
    View root = inflater.inflate(R.layout.aty_car_location, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the first null breaks out with id naming the missing view
    // and the lookups after it never run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.base_title;
      // Looked up as a plain View because only the binding built from it is kept.
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // If the nested bind throws, its exception leaves bind from here and the remaining lookups
      // are not attempted.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.ciShu;
      TextView ciShu = ViewBindings.findChildViewById(rootView, id);
      if (ciShu == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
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

      id = R.id.layout_empty;
      // Same nested pattern as base_title: a missing view breaks out with this id, while a found
      // one is passed straight to BaseLayoutEmptyBinding.bind.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      BaseLayoutEmptyBinding binding_layoutEmpty = BaseLayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.locationLL;
      LinearLayout locationLL = ViewBindings.findChildViewById(rootView, id);
      if (locationLL == null) {
        break missingId;
      }

      id = R.id.plane;
      TextView plane = ViewBindings.findChildViewById(rootView, id);
      if (plane == null) {
        break missingId;
      }

      id = R.id.region_recy;
      RecyclerView regionRecy = ViewBindings.findChildViewById(rootView, id);
      if (regionRecy == null) {
        break missingId;
      }

      id = R.id.searchCarNumber;
      View searchCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (searchCarNumber == null) {
        break missingId;
      }
      // The nested binding replaces the raw view; searchCarNumber the local is used only as input
      // here.
      ManagementSearchViewBinding binding_searchCarNumber = ManagementSearchViewBinding.bind(searchCarNumber);

      id = R.id.showLocation;
      LinearLayout showLocation = ViewBindings.findChildViewById(rootView, id);
      if (showLocation == null) {
        break missingId;
      }

      id = R.id.spd;
      TextView spd = ViewBindings.findChildViewById(rootView, id);
      if (spd == null) {
        break missingId;
      }

      id = R.id.unPay;
      LinearLayout unPay = ViewBindings.findChildViewById(rootView, id);
      if (unPay == null) {
        break missingId;
      }

      id = R.id.yanShiCar;
      TextView yanShiCar = ViewBindings.findChildViewById(rootView, id);
      if (yanShiCar == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException here, after
      // every child and nested binding was built.
      return new AtyCarLocationBinding((LinearLayout) rootView, address, binding_baseTitle,
          carNumber, ciShu, endTime, flowDel, flowrRL, binding_layoutEmpty, locationLL, plane,
          regionRecy, binding_searchCarNumber, showLocation, spd, unPay, yanShiCar);
    }
    // Only reached through a break; the failing id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
