package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyArchivesDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView archivesRv;

  /**
   * Binding of the included title layout, created by BaseTitleBinding.bind on the include's root
   * view.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final Button subBtn;

  private AtyArchivesDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView archivesRv, @NonNull BaseTitleBinding baseTitle,
      @NonNull RelativeLayout detailRl, @NonNull Button subBtn) {
    this.rootView = rootView;
    this.archivesRv = archivesRv;
    this.baseTitle = baseTitle;
    this.detailRl = detailRl;
    this.subBtn = subBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyArchivesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyArchivesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root; attachToParent decides
    // afterwards whether the view is added to it.
    View root = inflater.inflate(R.layout.aty_archives_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyArchivesDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first id found missing wins: with archives_rv and sub_btn both absent, only
      // archives_rv is reported.
      id = R.id.archives_rv;
      RecyclerView archivesRv = ViewBindings.findChildViewById(rootView, id);
      if (archivesRv == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.detail_rl;
      RelativeLayout detailRl = ViewBindings.findChildViewById(rootView, id);
      if (detailRl == null) {
        break missingId;
      }

      id = R.id.sub_btn;
      Button subBtn = ViewBindings.findChildViewById(rootView, id);
      if (subBtn == null) {
        break missingId;
      }

      return new AtyArchivesDetailBinding((RelativeLayout) rootView, archivesRv,
          binding_baseTitle, detailRl, subBtn);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows the
    // view's name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
