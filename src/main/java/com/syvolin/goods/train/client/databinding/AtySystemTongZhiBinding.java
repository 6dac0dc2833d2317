/*
 * Binds the aty_system_tong_zhi layout: a nested title binding, a LinearLayout and a RecyclerView.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves the title
 * first and then the other two views, throwing a NullPointerException that names the first ID it
 * cannot find.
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

public final class AtySystemTongZhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final LinearLayout systemTongZhiLL;

  @NonNull
  public final RecyclerView systemTongZhiRV;

  private AtySystemTongZhiBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull LinearLayout systemTongZhiLL,
      @NonNull RecyclerView systemTongZhiRV) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.systemTongZhiLL = systemTongZhiLL;
    this.systemTongZhiRV = systemTongZhiRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySystemTongZhiBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting view tree is not attached to any parent and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySystemTongZhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.aty_system_tong_zhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySystemTongZhiBinding bind(@NonNull View rootView) {
    // Last ID tried; it names the missing view if the block below is left by a break.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Built immediately after its root is found; the title's children are bound by
      // BaseTitleBinding.bind.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.systemTongZhiLL;
      LinearLayout systemTongZhiLL = ViewBindings.findChildViewById(rootView, id);
      if (systemTongZhiLL == null) {
        break missingId;
      }

      id = R.id.systemTongZhiRV;
      RecyclerView systemTongZhiRV = ViewBindings.findChildViewById(rootView, id);
      if (systemTongZhiRV == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new AtySystemTongZhiBinding((LinearLayout) rootView, binding_baseTitle,
          systemTongZhiLL, systemTongZhiRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
