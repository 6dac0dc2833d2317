/*
 * Binds the aty_nice_car_detail layout, whose root is a RelativeLayout, to nineteen typed fields.
 * These include text views, three RecyclerViews, buttons, a TagFlowLayout and a Banner. Both
 * inflate methods build the view tree and delegate to bind, which resolves each child by ID in a
 * fixed order and calls the private constructor only after all nineteen were found. A partly
 * filled binding therefore cannot be returned. getRoot hands back the RelativeLayout root.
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
import com.syvolin.goods.train.client.tools.widget.QCheckBox;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, because the constructor is private, so each field is set once
 * from a lookup that passed its null check.
 */
public final class AtyNiceCarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carCreateTimeTv;

  @NonNull
  public final TextView carDesTv;

  @NonNull
  public final LinearLayout carDetailBottomLl;

  /**
   * Bound to the ID car_detail_d_g; each underscore-separated part becomes a capitalized word, so
   * d_g turns into DG.
   */
  @NonNull
  public final ImageView carDetailDG;

  /**
   * One of three RecyclerViews here, together with carVideoRv and imgRv. None gets an adapter or
   * layout manager in this class, so each stays empty until a caller sets both.
   */
  @NonNull
  public final RecyclerView carDetailInfoRv;

  @NonNull
  public final TextView carDetailPriceTv;

  @NonNull
  public final RelativeLayout carDetailTitleRl;

  @NonNull
  public final TextView carDetailTitleTv;

  @NonNull
  public final TagFlowLayout carTagFlex;

  @NonNull
  public final RecyclerView carVideoRv;

  @NonNull
  public final QCheckBox collectCb;

  @NonNull
  public final LinearLayout descLl;

  @NonNull
  public final Banner detailBanner;

  @NonNull
  public final TextView detailIndicator;

  @NonNull
  public final Button detailXWDJ;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final Button lookMoreBtn;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Button zXBtn;

  private AtyNiceCarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carCreateTimeTv, @NonNull TextView carDesTv,
      @NonNull LinearLayout carDetailBottomLl, @NonNull ImageView carDetailDG,
      @NonNull RecyclerView carDetailInfoRv, @NonNull TextView carDetailPriceTv,
      @NonNull RelativeLayout carDetailTitleRl, @NonNull TextView carDetailTitleTv,
      @NonNull TagFlowLayout carTagFlex, @NonNull RecyclerView carVideoRv,
      @NonNull QCheckBox collectCb, @NonNull LinearLayout descLl, @NonNull Banner detailBanner,
      @NonNull TextView detailIndicator, @NonNull Button detailXWDJ, @NonNull RecyclerView imgRv,
      @NonNull Button lookMoreBtn, @NonNull ImageView share, @NonNull Button zXBtn) {
    // Plain field copies; building a binding changes nothing in the view tree.
    this.rootView = rootView;
    this.carCreateTimeTv = carCreateTimeTv;
    this.carDesTv = carDesTv;
    this.carDetailBottomLl = carDetailBottomLl;
    this.carDetailDG = carDetailDG;
    this.carDetailInfoRv = carDetailInfoRv;
    this.carDetailPriceTv = carDetailPriceTv;
    this.carDetailTitleRl = carDetailTitleRl;
    this.carDetailTitleTv = carDetailTitleTv;
    this.carTagFlex = carTagFlex;
    this.carVideoRv = carVideoRv;
    this.collectCb = collectCb;
    this.descLl = descLl;
    this.detailBanner = detailBanner;
    this.detailIndicator = detailIndicator;
    this.detailXWDJ = detailXWDJ;
    this.imgRv = imgRv;
    this.lookMoreBtn = lookMoreBtn;
    this.share = share;
    this.zXBtn = zXBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyNiceCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyNiceCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches at this point, so that bind receives the layout's own root and not the
    // parent; the parent only shapes the layout params.
    View root = inflater.inflate(R.layout.aty_nice_car_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyNiceCarDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // Only the return inside this block leaves the method normally; falling out of it means the
    // lookup for id found nothing.
    missingId: {
      // The order of these lookups decides which ID is reported when more than one view is absent,
      // starting with car_create_time_tv.
      id = R.id.car_create_time_tv;
      TextView carCreateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (carCreateTimeTv == null) {
        break missingId;
      }

      id = R.id.car_des_tv;
      TextView carDesTv = ViewBindings.findChildViewById(rootView, id);
      if (carDesTv == null) {
        break missingId;
      }

      id = R.id.car_detail_bottom_ll;
      LinearLayout carDetailBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (carDetailBottomLl == null) {
        break missingId;
      }

      id = R.id.car_detail_d_g;
      ImageView carDetailDG = ViewBindings.findChildViewById(rootView, id);
      if (carDetailDG == null) {
        break missingId;
      }

      id = R.id.car_detail_info_rv;
      RecyclerView carDetailInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailInfoRv == null) {
        break missingId;
      }

      id = R.id.car_detail_price_tv;
      TextView carDetailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailPriceTv == null) {
        break missingId;
      }

      id = R.id.car_detail_title_rl;
      RelativeLayout carDetailTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTitleRl == null) {
        break missingId;
      }

      id = R.id.car_detail_title_tv;
      TextView carDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (carDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.car_tag_flex;
      TagFlowLayout carTagFlex = ViewBindings.findChildViewById(rootView, id);
      if (carTagFlex == null) {
        break missingId;
      }

      id = R.id.car_video_rv;
      RecyclerView carVideoRv = ViewBindings.findChildViewById(rootView, id);
      if (carVideoRv == null) {
        break missingId;
      }

      id = R.id.collect_cb;
      // findChildViewById casts its result to the declared type at this assignment, so a view with
      // this ID but a different class throws ClassCastException here, not the missing-view error.
      QCheckBox collectCb = ViewBindings.findChildViewById(rootView, id);
      if (collectCb == null) {
        break missingId;
      }

      id = R.id.desc_ll;
      LinearLayout descLl = ViewBindings.findChildViewById(rootView, id);
      if (descLl == null) {
        break missingId;
      }

      id = R.id.detail_banner;
      Banner detailBanner = ViewBindings.findChildViewById(rootView, id);
      if (detailBanner == null) {
        break missingId;
      }

      id = R.id.detail_indicator;
      TextView detailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (detailIndicator == null) {
        break missingId;
      }

      id = R.id.detail_x_w_d_j;
      Button detailXWDJ = ViewBindings.findChildViewById(rootView, id);
      if (detailXWDJ == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.look_more_btn;
      Button lookMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (lookMoreBtn == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.z_x_btn;
      Button zXBtn = ViewBindings.findChildViewById(rootView, id);
      if (zXBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind works only on a tree whose root has that type.
      return new AtyNiceCarDetailBinding((RelativeLayout) rootView, carCreateTimeTv, carDesTv,
          carDetailBottomLl, carDetailDG, carDetailInfoRv, carDetailPriceTv, carDetailTitleRl,
          carDetailTitleTv, carTagFlex, carVideoRv, collectCb, descLl, detailBanner,
          detailIndicator, detailXWDJ, imgRv, lookMoreBtn, share, zXBtn);
    }
    // The name has the form package:id/entry, which makes the message name the view instead of
    // giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
