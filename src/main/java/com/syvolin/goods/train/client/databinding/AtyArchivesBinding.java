/*
 * Gives typed access to the views of the aty_archives layout. inflate builds the view tree from
 * the layout, adds it to a parent only when asked, and passes the root to bind. bind finds each
 * required child by id, wraps the two included sub-layouts in their own binding objects, and hands
 * everything to the private constructor. All fields are final and set once there, so every
 * instance comes from bind and holds no null view. If any required child is absent, bind throws a
 * NullPointerException naming the first missing id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyArchivesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView archivesCarNumRv;

  @NonNull
  public final RecyclerView archivesInsRv;

  @NonNull
  public final RecyclerView archivesOperationRv;

  /**
   * Holds a binding for the included title layout rather than the raw view, so its children are
   * reached through that object.
   */
  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final LinearLayout insLl;

  @NonNull
  public final BaseLayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LinearLayout operationLl;

  private AtyArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView archivesCarNumRv, @NonNull RecyclerView archivesInsRv,
      @NonNull RecyclerView archivesOperationRv, @NonNull BaseTitleBinding baseTitle,
      @NonNull LinearLayout insLl, @NonNull BaseLayoutEmptyBinding layoutEmpty,
      @NonNull LinearLayout operationLl) {
    this.rootView = rootView;
    this.archivesCarNumRv = archivesCarNumRv;
    this.archivesInsRv = archivesInsRv;
    this.archivesOperationRv = archivesOperationRv;
    this.baseTitle = baseTitle;
    this.insLl = insLl;
    this.layoutEmpty = layoutEmpty;
    this.operationLl = operationLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout attributes into layout
    // params, and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards, because attaching during
    // inflate would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.aty_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyArchivesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if both ins_ll and operation_ll are missing the
      // message names ins_ll.
      id = R.id.archives_car_num_rv;
      RecyclerView archivesCarNumRv = ViewBindings.findChildViewById(rootView, id);
      if (archivesCarNumRv == null) {
        break missingId;
      }

      id = R.id.archives_ins_rv;
      RecyclerView archivesInsRv = ViewBindings.findChildViewById(rootView, id);
      if (archivesInsRv == null) {
        break missingId;
      }

      id = R.id.archives_operation_rv;
      RecyclerView archivesOperationRv = ViewBindings.findChildViewById(rootView, id);
      if (archivesOperationRv == null) {
        break missingId;
      }

      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Binds the include's root with its own bind, which throws in turn if one of its own
      // children is missing.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.ins_ll;
      LinearLayout insLl = ViewBindings.findChildViewById(rootView, id);
      if (insLl == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      BaseLayoutEmptyBinding binding_layoutEmpty = BaseLayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.operation_ll;
      LinearLayout operationLl = ViewBindings.findChildViewById(rootView, id);
      if (operationLl == null) {
        break missingId;
      }

      return new AtyArchivesBinding((LinearLayout) rootView, archivesCarNumRv, archivesInsRv,
          archivesOperationRv, binding_baseTitle, insLl, binding_layoutEmpty, operationLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
