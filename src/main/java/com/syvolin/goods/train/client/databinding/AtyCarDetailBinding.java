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

public final class AtyCarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView carCreateTimeTv;

  @NonNull
  public final TextView carDesTv;

  @NonNull
  public final LinearLayout carDetailBottomLl;

  /**
   * Field names follow the ids in camel case, so car_detail_d_g becomes carDetailDG; renaming the
   * id in the layout renames this field.
   */
  @NonNull
  public final ImageView carDetailDG;

  @NonNull
  public final RecyclerView carDetailInfoRv;

  @NonNull
  public final TextView carDetailPriceTv;

  @NonNull
  public final RelativeLayout carDetailTitleRl;

  @NonNull
  public final TextView carDetailTitleTv;

  /**
   * Typed as TagFlowLayout from the flow-layout library, so its own API is available without a
   * cast.
   */
  @NonNull
  public final TagFlowLayout carTagFlex;

  @NonNull
  public final RecyclerView carVideoRv;

  /**
   * Typed as the project's QCheckBox, so the lookup fails with a ClassCastException if the layout
   * declares a different class for collect_cb.
   */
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

  /**
   * Nineteen positional arguments, with five TextViews, three Buttons and three RecyclerViews
   * among them, so swapping two of one type in bind's call would compile yet store the wrong view
   * in a field; this order must match that call.
   */
  private AtyCarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView carCreateTimeTv, @NonNull TextView carDesTv,
      @NonNull LinearLayout carDetailBottomLl, @NonNull ImageView carDetailDG,
      @NonNull RecyclerView carDetailInfoRv, @NonNull TextView carDetailPriceTv,
      @NonNull RelativeLayout carDetailTitleRl, @NonNull TextView carDetailTitleTv,
      @NonNull TagFlowLayout carTagFlex, @NonNull RecyclerView carVideoRv,
      @NonNull QCheckBox collectCb, @NonNull LinearLayout descLl, @NonNull Banner detailBanner,
      @NonNull TextView detailIndicator, @NonNull Button detailXWDJ, @NonNull RecyclerView imgRv,
      @NonNull Button lookMoreBtn, @NonNull ImageView share, @NonNull Button zXBtn) {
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
  public static AtyCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into layout params; the
    // three-argument form applies them when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the root comes back rather than the parent; attaching, when
    // asked, is done afterwards.
    View root = inflater.inflate(R.layout.aty_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order; with both car_des_tv and share missing,
      // the exception names car_des_tv because it is checked first.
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
      // The variable's type fixes the generic return of findChildViewById, so a view of another
      // class under this id throws ClassCastException here instead of returning null.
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

      // The cast assumes the layout's top element is a RelativeLayout; views are stored only once
      // all nineteen lookups succeed, so no partly filled binding is ever returned.
      return new AtyCarDetailBinding((RelativeLayout) rootView, carCreateTimeTv, carDesTv,
          carDetailBottomLl, carDetailDG, carDetailInfoRv, carDetailPriceTv, carDetailTitleRl,
          carDetailTitleTv, carTagFlex, carVideoRv, collectCb, descLl, detailBanner, detailIndicator,
          detailXWDJ, imgRv, lookMoreBtn, share, zXBtn);
    }
    // Resolves the failing id to its package:type/name string for the exception message, for
    // example naming the z_x_btn entry when that button is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
