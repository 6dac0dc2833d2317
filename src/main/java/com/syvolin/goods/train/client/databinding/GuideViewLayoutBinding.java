/*
 * Gives typed access to the four required child views of the guide_view_layout layout, whose root
 * is a RelativeLayout. Either inflate overload inflates the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class GuideViewLayoutBinding implements ViewBinding {
  /**
   * The same object given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBus;

  @NonNull
  public final LinearLayout llGuideBottom;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvGuideKnow;

  private GuideViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llBus,
      @NonNull LinearLayout llGuideBottom, @NonNull LinearLayout llMsg,
      @NonNull TextView tvGuideKnow) {
    this.rootView = rootView;
    this.llBus = llBus;
    this.llGuideBottom = llGuideBottom;
    this.llMsg = llMsg;
    this.tvGuideKnow = tvGuideKnow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound; the next
    // line attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If ll_bus and tv_guide_know were both absent, id would still hold ll_bus at the break, so
      // only that one is reported.
      id = R.id.ll_bus;
      LinearLayout llBus = ViewBindings.findChildViewById(rootView, id);
      if (llBus == null) {
        break missingId;
      }

      id = R.id.ll_guide_bottom;
      LinearLayout llGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (llGuideBottom == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.tv_guide_know;
      TextView tvGuideKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideKnow == null) {
        break missingId;
      }

      return new GuideViewLayoutBinding((RelativeLayout) rootView, llBus, llGuideBottom, llMsg,
          tvGuideKnow);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
