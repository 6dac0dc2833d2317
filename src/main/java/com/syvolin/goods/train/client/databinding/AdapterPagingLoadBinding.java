/*
 * Inflates or wraps the adapter_paging_load layout, holding a nested LinearLayoutCompat and an
 * AppCompatTextView named tvState under a LinearLayoutCompat root. inflate builds the tree and
 * hands its root to bind. bind looks up archivesLL and then tvState, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AdapterPagingLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat archivesLL;

  @NonNull
  public final AppCompatTextView tvState;

  private AdapterPagingLoadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat archivesLL, @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.archivesLL = archivesLL;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPagingLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPagingLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params built from that
    // parent. The root stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.adapter_paging_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPagingLoadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // archivesLL is resolved before tvState, so if both are missing only archivesLL is named.
      id = R.id.archivesLL;
      LinearLayoutCompat archivesLL = ViewBindings.findChildViewById(rootView, id);
      if (archivesLL == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayoutCompat for the
      // cast.
      return new AdapterPagingLoadBinding((LinearLayoutCompat) rootView, archivesLL, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
