/*
 * Inflates or wraps the activity_zhu_xiao layout, exposing a title bar wrapped in BaseTitleBinding
 * and a TextView named zhuXiaoBack under a LinearLayout root. inflate builds the tree and passes
 * its root to bind. bind finds the title first, wraps it, then finds the text view. It throws a
 * NullPointerException naming whichever id is missing first.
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

public final class ActivityZhuXiaoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  /**
   * Declared as a TextView, so the view under R.id.zhuXiaoBack must be a TextView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView zhuXiaoBack;

  private ActivityZhuXiaoBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull TextView zhuXiaoBack) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.zhuXiaoBack = zhuXiaoBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZhuXiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhuXiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhu_xiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuXiaoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the title is missing, the exception names base_title and the text view is never looked
      // up.
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.zhuXiaoBack;
      TextView zhuXiaoBack = ViewBindings.findChildViewById(rootView, id);
      if (zhuXiaoBack == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityZhuXiaoBinding((LinearLayout) rootView, binding_baseTitle, zhuXiaoBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
