/*
 * Binds the fragment_home layout to typed references, so code can reach each of its 41 named child
 * views without calling findViewById itself. Callers either go through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root straight to bind. bind looks
 * up every required id in a fixed order and stops at the first one it cannot find. It turns that
 * id into its resource name for the thrown error, and only when all ids are found does it call the
 * private constructor. The resulting object holds final fields and does no further work.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.widget.AutoPollRecyclerView;
import com.syvolin.goods.train.client.tools.widget.CustomNumberView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the views of the single root it was built from.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout to fill this field, so the layout's outermost element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Declared with the app's own AutoPollRecyclerView type, so the view carrying auto_rv must be
   * that class or a subclass, or the assignment in bind fails at run time.
   */
  @NonNull
  public final AutoPollRecyclerView autoRv;

  @NonNull
  public final ConstraintLayout bannerCl;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final Banner bannerPhotos;

  @NonNull
  public final LinearLayout brandLl;

  @NonNull
  public final RecyclerView carBusRv;

  @NonNull
  public final RelativeLayout carListRl;

  @NonNull
  public final LinearLayout driveLl;

  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * Also a type of the app's own, so the same class requirement as autoRv applies to gas_num_cnv.
   */
  @NonNull
  public final CustomNumberView gasNumCnv;

  @NonNull
  public final TextView gasNumUnitTv;

  @NonNull
  public final ConstraintLayout gasPriceCl;

  @NonNull
  public final RelativeLayout homeBottomLoginRl;

  @NonNull
  public final RecyclerView homeCarRv;

  @NonNull
  public final RecyclerView homeCircleRv;

  @NonNull
  public final ImageView homeCollectionImg;

  @NonNull
  public final ImageView homeCustomerImg;

  @NonNull
  public final RelativeLayout homeNoticeRl;

  @NonNull
  public final TextView homeSearchTv;

  @NonNull
  public final RelativeLayout homeTitleRl;

  @NonNull
  public final TextView identityTv;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final ImageView ivScrollLeft;

  @NonNull
  public final ImageView ivScrollRight;

  @NonNull
  public final TextView jPTitle;

  @NonNull
  public final ImageView laba;

  @NonNull
  public final TextView moreBrandTv;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final ImageView niceCarLogo;

  @NonNull
  public final LinearLayout powerLl;

  /**
   * Typed as plain View, so any view class with this id passes the lookup, and only View methods
   * are available without a cast.
   */
  @NonNull
  public final View redIndicator;

  @NonNull
  public final RecyclerView screenBrandRv;

  @NonNull
  public final RecyclerView screenCarTypeRv;

  @NonNull
  public final LinearLayout screenLl;

  @NonNull
  public final TextView selectCityTv;

  @NonNull
  public final RelativeLayout selectRl;

  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  @NonNull
  public final TextView toLoginTv;

  @NonNull
  public final LinearLayout vipGasNiceLl;

  /**
   * Only stores references that bind has already checked for null and does no lookups of its own.
   * Several arguments share a type, such as the many RecyclerView and LinearLayout ones, so a
   * swapped argument would still compile; the order must match the field list exactly.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull AutoPollRecyclerView autoRv, @NonNull ConstraintLayout bannerCl,
      @NonNull CircleIndicator bannerIndicator, @NonNull Banner bannerPhotos,
      @NonNull LinearLayout brandLl, @NonNull RecyclerView carBusRv,
      @NonNull RelativeLayout carListRl, @NonNull LinearLayout driveLl,
      @NonNull FlexboxLayout flexbox, @NonNull CustomNumberView gasNumCnv,
      @NonNull TextView gasNumUnitTv, @NonNull ConstraintLayout gasPriceCl,
      @NonNull RelativeLayout homeBottomLoginRl, @NonNull RecyclerView homeCarRv,
      @NonNull RecyclerView homeCircleRv, @NonNull ImageView homeCollectionImg,
      @NonNull ImageView homeCustomerImg, @NonNull RelativeLayout homeNoticeRl,
      @NonNull TextView homeSearchTv, @NonNull RelativeLayout homeTitleRl,
      @NonNull TextView identityTv, @NonNull FrameLayout indicatorContainer,
      @NonNull LinearLayout indicatorLayout, @NonNull ImageView ivScrollLeft,
      @NonNull ImageView ivScrollRight, @NonNull TextView jPTitle, @NonNull ImageView laba,
      @NonNull TextView moreBrandTv, @NonNull LinearLayout moreLl, @NonNull ImageView niceCarLogo,
      @NonNull LinearLayout powerLl, @NonNull View redIndicator, @NonNull RecyclerView screenBrandRv,
      @NonNull RecyclerView screenCarTypeRv, @NonNull LinearLayout screenLl,
      @NonNull TextView selectCityTv, @NonNull RelativeLayout selectRl,
      @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView toLoginTv,
      @NonNull LinearLayout vipGasNiceLl) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.autoRv = autoRv;
    this.bannerCl = bannerCl;
    this.bannerIndicator = bannerIndicator;
    this.bannerPhotos = bannerPhotos;
    this.brandLl = brandLl;
    this.carBusRv = carBusRv;
    this.carListRl = carListRl;
    this.driveLl = driveLl;
    this.flexbox = flexbox;
    this.gasNumCnv = gasNumCnv;
    this.gasNumUnitTv = gasNumUnitTv;
    this.gasPriceCl = gasPriceCl;
    this.homeBottomLoginRl = homeBottomLoginRl;
    this.homeCarRv = homeCarRv;
    this.homeCircleRv = homeCircleRv;
    this.homeCollectionImg = homeCollectionImg;
    this.homeCustomerImg = homeCustomerImg;
    this.homeNoticeRl = homeNoticeRl;
    this.homeSearchTv = homeSearchTv;
    this.homeTitleRl = homeTitleRl;
    this.identityTv = identityTv;
    this.indicatorContainer = indicatorContainer;
    this.indicatorLayout = indicatorLayout;
    this.ivScrollLeft = ivScrollLeft;
    this.ivScrollRight = ivScrollRight;
    this.jPTitle = jPTitle;
    this.laba = laba;
    this.moreBrandTv = moreBrandTv;
    this.moreLl = moreLl;
    this.niceCarLogo = niceCarLogo;
    this.powerLl = powerLl;
    this.redIndicator = redIndicator;
    this.screenBrandRv = screenBrandRv;
    this.screenCarTypeRv = screenCarTypeRv;
    this.screenLl = screenLl;
    this.selectCityTv = selectCityTv;
    this.selectRl = selectRl;
    this.swipeRefresh = swipeRefresh;
    this.toLoginTv = toLoginTv;
    this.vipGasNiceLl = vipGasNiceLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used here only to build LayoutParams for the root. Passing false
    // and adding the view below keeps the returned view the inflated layout itself; with attaching
    // enabled, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs its full lookup after the view has already been added. A layout missing any
    // required id therefore throws here while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the listed order, and id is overwritten before each one. At any break it
    // therefore holds exactly the id that failed, and the views found before it are dropped.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById searches beneath rootView and returns null when no view carries the id.
      // Its result is assigned to the declared type without a check, so a view of a different
      // class raises ClassCastException instead of reaching the null branch.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      // Example: if appbarLayout is found but auto_rv is not, id still holds R.id.auto_rv when the
      // break runs, and the message built below names auto_rv.
      id = R.id.auto_rv;
      AutoPollRecyclerView autoRv = ViewBindings.findChildViewById(rootView, id);
      if (autoRv == null) {
        break missingId;
      }

      id = R.id.banner_cl;
      ConstraintLayout bannerCl = ViewBindings.findChildViewById(rootView, id);
      if (bannerCl == null) {
        break missingId;
      }

      id = R.id.banner_indicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_photos;
      Banner bannerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (bannerPhotos == null) {
        break missingId;
      }

      id = R.id.brand_ll;
      LinearLayout brandLl = ViewBindings.findChildViewById(rootView, id);
      if (brandLl == null) {
        break missingId;
      }

      id = R.id.car_bus_rv;
      RecyclerView carBusRv = ViewBindings.findChildViewById(rootView, id);
      if (carBusRv == null) {
        break missingId;
      }

      id = R.id.car_list_rl;
      RelativeLayout carListRl = ViewBindings.findChildViewById(rootView, id);
      if (carListRl == null) {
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

      id = R.id.gas_num_cnv;
      CustomNumberView gasNumCnv = ViewBindings.findChildViewById(rootView, id);
      if (gasNumCnv == null) {
        break missingId;
      }

      id = R.id.gas_num_unit_tv;
      TextView gasNumUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (gasNumUnitTv == null) {
        break missingId;
      }

      id = R.id.gas_price_cl;
      ConstraintLayout gasPriceCl = ViewBindings.findChildViewById(rootView, id);
      if (gasPriceCl == null) {
        break missingId;
      }

      id = R.id.home_bottom_login_rl;
      RelativeLayout homeBottomLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomLoginRl == null) {
        break missingId;
      }

      id = R.id.home_car_rv;
      RecyclerView homeCarRv = ViewBindings.findChildViewById(rootView, id);
      if (homeCarRv == null) {
        break missingId;
      }

      id = R.id.home_circle_rv;
      RecyclerView homeCircleRv = ViewBindings.findChildViewById(rootView, id);
      if (homeCircleRv == null) {
        break missingId;
      }

      id = R.id.home_collection_img;
      ImageView homeCollectionImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCollectionImg == null) {
        break missingId;
      }

      id = R.id.home_customer_img;
      ImageView homeCustomerImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCustomerImg == null) {
        break missingId;
      }

      id = R.id.home_notice_rl;
      RelativeLayout homeNoticeRl = ViewBindings.findChildViewById(rootView, id);
      if (homeNoticeRl == null) {
        break missingId;
      }

      id = R.id.home_search_tv;
      TextView homeSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchTv == null) {
        break missingId;
      }

      id = R.id.home_title_rl;
      RelativeLayout homeTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (homeTitleRl == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      TextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_scroll_left;
      ImageView ivScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollLeft == null) {
        break missingId;
      }

      id = R.id.iv_scroll_right;
      ImageView ivScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollRight == null) {
        break missingId;
      }

      // Only the id's presence is checked; nothing here reads or validates the view's content.
      id = R.id.j_p_title;
      TextView jPTitle = ViewBindings.findChildViewById(rootView, id);
      if (jPTitle == null) {
        break missingId;
      }

      id = R.id.laba;
      ImageView laba = ViewBindings.findChildViewById(rootView, id);
      if (laba == null) {
        break missingId;
      }

      id = R.id.more_brand_tv;
      TextView moreBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (moreBrandTv == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.nice_car_logo;
      ImageView niceCarLogo = ViewBindings.findChildViewById(rootView, id);
      if (niceCarLogo == null) {
        break missingId;
      }

      id = R.id.power_ll;
      LinearLayout powerLl = ViewBindings.findChildViewById(rootView, id);
      if (powerLl == null) {
        break missingId;
      }

      // Any view class satisfies this lookup, because the declared type is View.
      id = R.id.redIndicator;
      View redIndicator = ViewBindings.findChildViewById(rootView, id);
      if (redIndicator == null) {
        break missingId;
      }

      id = R.id.screen_brand_rv;
      RecyclerView screenBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (screenBrandRv == null) {
        break missingId;
      }

      id = R.id.screen_car_type_rv;
      RecyclerView screenCarTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (screenCarTypeRv == null) {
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

      id = R.id.select_rl;
      RelativeLayout selectRl = ViewBindings.findChildViewById(rootView, id);
      if (selectRl == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.to_login_tv;
      TextView toLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (toLoginTv == null) {
        break missingId;
      }

      // Last of the 41 lookups; reaching the return below means every id resolved to a non-null
      // view of the expected class.
      id = R.id.vip_gas_nice_ll;
      LinearLayout vipGasNiceLl = ViewBindings.findChildViewById(rootView, id);
      if (vipGasNiceLl == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's own root. Binding some other view that contains
      // all these ids still throws ClassCastException here unless that view is itself a
      // RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, appbarLayout, autoRv, bannerCl,
          bannerIndicator, bannerPhotos, brandLl, carBusRv, carListRl, driveLl, flexbox,
          gasNumCnv, gasNumUnitTv, gasPriceCl, homeBottomLoginRl, homeCarRv, homeCircleRv,
          homeCollectionImg, homeCustomerImg, homeNoticeRl, homeSearchTv, homeTitleRl, identityTv,
          indicatorContainer, indicatorLayout, ivScrollLeft, ivScrollRight, jPTitle, laba,
          moreBrandTv, moreLl, niceCarLogo, powerLl, redIndicator, screenBrandRv, screenCarTypeRv,
          screenLl, selectCityTv, selectRl, swipeRefresh, toLoginTv, vipGasNiceLl);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // string, for example one ending in id/auto_rv, so the error names the view rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing, and a caller that wants to recover
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
