/*
 * Binds the aty_violation_records_detail layout: a LinearLayout root holding a Banner with its
 * CircleIndicator, a title bar bound as a nested BaseTitleBinding, and six TextViews. inflate
 * creates the view tree and hands it to bind. bind checks nine children in a fixed order and calls
 * the private constructor only when all are found, so each public field is non-null for the life
 * of the object. The object keeps only these view references and no other state.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class AtyViolationRecordsDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. getRoot returns it, so
   * the root and the views below it are always reached through this one tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicator bannerIndicator;

  /**
   * This field is a nested binding, not a view. Its back, baseRight and baseTitle fields reach the
   * title bar's own children.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView recordDetailAddressTitle;

  @NonNull
  public final Banner recordDetailBanner;

  @NonNull
  public final TextView recordDetailContentTv;

  @NonNull
  public final TextView recordDetailTitleTv;

  @NonNull
  public final TextView violationDate;

  @NonNull
  public final TextView violationLocation;

  private AtyViolationRecordsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator bannerIndicator, @NonNull BaseTitleBinding baseTitle,
      @NonNull TextView carNumber, @NonNull TextView recordDetailAddressTitle,
      @NonNull Banner recordDetailBanner, @NonNull TextView recordDetailContentTv,
      @NonNull TextView recordDetailTitleTv, @NonNull TextView violationDate,
      @NonNull TextView violationLocation) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.baseTitle = baseTitle;
    this.carNumber = carNumber;
    this.recordDetailAddressTitle = recordDetailAddressTitle;
    this.recordDetailBanner = recordDetailBanner;
    this.recordDetailContentTv = recordDetailContentTv;
    this.recordDetailTitleTv = recordDetailTitleTv;
    this.violationDate = violationDate;
    this.violationLocation = violationLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyViolationRecordsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyViolationRecordsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; a passed parent only shapes the layout
    // parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.aty_violation_records_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyViolationRecordsDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id set to the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. For example, if carNumber and
      // violationDate are both missing, the exception names only carNumber.
      id = R.id.banner_indicator;
      CircleIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the title bar's children and throws its own
      // exception if one is missing.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.record_detail_address_title;
      TextView recordDetailAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailAddressTitle == null) {
        break missingId;
      }

      id = R.id.record_detail_banner;
      Banner recordDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailBanner == null) {
        break missingId;
      }

      id = R.id.record_detail_content_tv;
      TextView recordDetailContentTv = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailContentTv == null) {
        break missingId;
      }

      id = R.id.record_detail_title_tv;
      TextView recordDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recordDetailTitleTv == null) {
        break missingId;
      }

      id = R.id.violationDate;
      TextView violationDate = ViewBindings.findChildViewById(rootView, id);
      if (violationDate == null) {
        break missingId;
      }

      id = R.id.violationLocation;
      TextView violationLocation = ViewBindings.findChildViewById(rootView, id);
      if (violationLocation == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast happens here, so a layout whose root
      // is not a LinearLayout fails with ClassCastException rather than with the missing-view
      // message.
      return new AtyViolationRecordsDetailBinding((LinearLayout) rootView, bannerIndicator,
          binding_baseTitle, carNumber, recordDetailAddressTitle, recordDetailBanner,
          recordDetailContentTv, recordDetailTitleTv, violationDate, violationLocation);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view as the XML declares it. The label and this local can both be called missingId
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
