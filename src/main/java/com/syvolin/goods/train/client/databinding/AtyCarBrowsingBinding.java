package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syvolin.goods.train.client.R;

public final class AtyCarBrowsingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allCheck;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout browsingLL;

  @NonNull
  public final RecyclerView carCollectionRv;

  @NonNull
  public final TextView del;

  /**
   * Typed as the SmartRefreshLayout class from the refresh library, so callers use its refresh API
   * directly without casting.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefresh;

  /**
   * Arguments are positional and rootView and bottom share a type, so bind must pass them in this
   * exact order for each field to get its own view.
   */
  private AtyCarBrowsingBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox allCheck,
      @NonNull BaseTitleBinding baseTitle, @NonNull RelativeLayout bottom,
      @NonNull LinearLayout browsingLL, @NonNull RecyclerView carCollectionRv,
      @NonNull TextView del, @NonNull SmartRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.allCheck = allCheck;
    this.baseTitle = baseTitle;
    this.bottom = bottom;
    this.browsingLL = browsingLL;
    this.carCollectionRv = carCollectionRv;
    this.del = del;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyCarBrowsingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyCarBrowsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root, not the parent, comes back for bind; the parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.aty_car_browsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyCarBrowsingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all_check;
      CheckBox allCheck = ViewBindings.findChildViewById(rootView, id);
      if (allCheck == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.browsingLL;
      LinearLayout browsingLL = ViewBindings.findChildViewById(rootView, id);
      if (browsingLL == null) {
        break missingId;
      }

      id = R.id.car_collection_rv;
      RecyclerView carCollectionRv = ViewBindings.findChildViewById(rootView, id);
      if (carCollectionRv == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // findChildViewById takes its return type from this variable, so a view with this id that is
      // not a SmartRefreshLayout raises ClassCastException here rather than yielding null.
      SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; any other type
      // throws ClassCastException.
      return new AtyCarBrowsingBinding((RelativeLayout) rootView, allCheck, binding_baseTitle,
          bottom, browsingLL, carCollectionRv, del, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
