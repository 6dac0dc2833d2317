/*
 * Wraps the aty_select_brand layout in an object holding typed, non-null references to a title
 * binding, an index bar of the app's SideBar type, two lists, two text views, a row container, a
 * drawer and a navigation view. inflate builds the view tree and hands it to bind, which can also
 * be used on an existing tree. bind looks up the nine ids in a fixed order and throws a
 * NullPointerException naming the first absent one. The drawer and navigation view are found below
 * the LinearLayout root like every other child, not taken as the root itself.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.SideBar;

public final class AtySelectBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding for the included title layout rather than a View, so its own children are reached
   * through this object.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  /**
   * Typed as the app's own SideBar view; the lookup returns null only for an absent id, while a
   * view of another type under that id fails with a ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SideBar brandPinyin;

  @NonNull
  public final RecyclerView brandRV;

  @NonNull
  public final TextView brandVaule;

  @NonNull
  public final RecyclerView carseriesLV;

  @NonNull
  public final LinearLayout carseriesLl;

  @NonNull
  public final TextView changyong;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  private AtySelectBrandBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull SideBar brandPinyin, @NonNull RecyclerView brandRV, @NonNull TextView brandVaule,
      @NonNull RecyclerView carseriesLV, @NonNull LinearLayout carseriesLl,
      @NonNull TextView changyong, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.brandPinyin = brandPinyin;
    this.brandRV = brandRV;
    this.brandVaule = brandVaule;
    this.carseriesLV = carseriesLV;
    this.carseriesLl = carseriesLl;
    this.changyong = changyong;
    this.drawerLayout = drawerLayout;
    // Every field is only assigned here and never reassigned, and bind is the sole caller, so all
    // of them are non-null.
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySelectBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySelectBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_select_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySelectBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, starting with base_title; if base_title through carseries_ll
    // are found but changyong is absent, the break leaves id on changyong and that name is
    // reported.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so BaseTitleBinding.bind always receives a real
      // view.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.brand_pinyin;
      SideBar brandPinyin = ViewBindings.findChildViewById(rootView, id);
      if (brandPinyin == null) {
        break missingId;
      }

      id = R.id.brand_RV;
      RecyclerView brandRV = ViewBindings.findChildViewById(rootView, id);
      if (brandRV == null) {
        break missingId;
      }

      id = R.id.brand_vaule;
      TextView brandVaule = ViewBindings.findChildViewById(rootView, id);
      if (brandVaule == null) {
        break missingId;
      }

      id = R.id.carseries_LV;
      RecyclerView carseriesLV = ViewBindings.findChildViewById(rootView, id);
      if (carseriesLV == null) {
        break missingId;
      }

      id = R.id.carseries_ll;
      LinearLayout carseriesLl = ViewBindings.findChildViewById(rootView, id);
      if (carseriesLl == null) {
        break missingId;
      }

      id = R.id.changyong;
      TextView changyong = ViewBindings.findChildViewById(rootView, id);
      if (changyong == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type fails
      // here with a ClassCastException.
      return new AtySelectBrandBinding((LinearLayout) rootView, binding_baseTitle, brandPinyin,
          brandRV, brandVaule, carseriesLV, carseriesLl, changyong, drawerLayout, navigationView);
    }
    // Reached only through a break, so the message names the first absent view in lookup order, in
    // the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
