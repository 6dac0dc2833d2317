/*
 * Turns the report guide detail layout into typed view fields: the title include, a banner image
 * and a detail list. inflate builds the tree from the layout resource and hands its root to bind.
 * bind resolves the three ids in order, fails on the first one missing, and casts the root to
 * LinearLayout.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyReportGuideDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  /**
   * Set once in the constructor and never reassigned, like every view field here. It stays tied to
   * the one tree the binding was built from.
   */
  @NonNull
  public final ImageView guideBanner;

  @NonNull
  public final RecyclerView guideDetailRv;

  private AtyReportGuideDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull ImageView guideBanner,
      @NonNull RecyclerView guideDetailRv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.guideBanner = guideBanner;
    this.guideDetailRv = guideDetailRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyReportGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyReportGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached; the parent is used only for layout params. The explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_report_guide_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyReportGuideDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Example: if guide_banner is missing, the block is left with id equal to R.id.guide_banner,
    // and guide_detail_rv is not checked. If the title include is missing, the banner is never
    // reached.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.guide_banner;
      ImageView guideBanner = ViewBindings.findChildViewById(rootView, id);
      if (guideBanner == null) {
        break missingId;
      }

      id = R.id.guide_detail_rv;
      RecyclerView guideDetailRv = ViewBindings.findChildViewById(rootView, id);
      if (guideDetailRv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // here, after every lookup has already succeeded.
      return new AtyReportGuideDetailBinding((LinearLayout) rootView, binding_baseTitle, guideBanner,
          guideDetailRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
