/*
 * Wraps the layer_frends layout, a LinearLayout root with two TextViews, tv_guide_content and
 * tv_guide_know. Callers create it through either inflate overload or bind an existing view. Bind
 * looks up the two in that order and builds the binding only when both exist.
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

public final class LayerFrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGuideContent;

  @NonNull
  public final TextView tvGuideKnow;

  private LayerFrendsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGuideContent,
      @NonNull TextView tvGuideKnow) {
    this.rootView = rootView;
    this.tvGuideContent = tvGuideContent;
    this.tvGuideKnow = tvGuideKnow;
  }

  /**
   * the root
   */
  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerFrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerFrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only supplies layout params for the root; the inflater never attaches
    // it, so the later addView is the single place where the root joins the parent.
    View root = inflater.inflate(R.layout.layer_frends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerFrendsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_guide_content;
      TextView tvGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // Reached only after tv_guide_content was found, so a failure here reports tv_guide_know.
      id = R.id.tv_guide_know;
      TextView tvGuideKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideKnow == null) {
        break missingId;
      }

      return new LayerFrendsBinding((LinearLayout) rootView, tvGuideContent, tvGuideKnow);
    }
    // If both IDs are absent, only tv_guide_content appears in the message, because the search
    // stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
