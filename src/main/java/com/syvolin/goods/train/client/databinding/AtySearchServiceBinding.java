/*
 * Wraps the aty_search_service layout in an object holding typed, non-null references to a search
 * box, a clear icon, a tag flow view, a history container and a nested binding for an included
 * empty-state section. inflate builds the view tree and passes it to bind; bind can also be used
 * directly on an existing tree. bind resolves the five ids in a fixed order and throws a
 * NullPointerException naming the first one absent, so a returned instance always has every field
 * set.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class AtySearchServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icHistoryClear;

  @NonNull
  public final TagFlowLayout itemCarServiceTagFlow;

  /**
   * A nested binding rather than a View: the included section is found by its id and then wrapped,
   * so its own children are reached through this object.
   */
  @NonNull
  public final BaseLayoutEmptyBinding noData;

  @NonNull
  public final EditText searchServiceEdit;

  @NonNull
  public final RelativeLayout searchServiceHistoryRl;

  private AtySearchServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icHistoryClear, @NonNull TagFlowLayout itemCarServiceTagFlow,
      @NonNull BaseLayoutEmptyBinding noData, @NonNull EditText searchServiceEdit,
      @NonNull RelativeLayout searchServiceHistoryRl) {
    this.rootView = rootView;
    this.icHistoryClear = icHistoryClear;
    this.itemCarServiceTagFlow = itemCarServiceTagFlow;
    this.noData = noData;
    this.searchServiceEdit = searchServiceEdit;
    this.searchServiceHistoryRl = searchServiceHistoryRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySearchServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySearchServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attachment happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_search_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySearchServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order below; if ic_history_clear and item_car_service_tag_flow are found
    // but noData is absent, the break leaves id on noData and the message ends in id/noData.
    missingId: {
      id = R.id.ic_history_clear;
      ImageView icHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (icHistoryClear == null) {
        break missingId;
      }

      id = R.id.item_car_service_tag_flow;
      TagFlowLayout itemCarServiceTagFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemCarServiceTagFlow == null) {
        break missingId;
      }

      id = R.id.noData;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding only after its presence is checked, so
      // BaseLayoutEmptyBinding.bind never receives null here.
      BaseLayoutEmptyBinding binding_noData = BaseLayoutEmptyBinding.bind(noData);

      id = R.id.search_service_edit;
      EditText searchServiceEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceEdit == null) {
        break missingId;
      }

      id = R.id.search_service_history_rl;
      RelativeLayout searchServiceHistoryRl = ViewBindings.findChildViewById(rootView, id);
      if (searchServiceHistoryRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type fails
      // here with a ClassCastException.
      return new AtySearchServiceBinding((LinearLayout) rootView, icHistoryClear,
          itemCarServiceTagFlow, binding_noData, searchServiceEdit, searchServiceHistoryRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
