/*
 * Binds the aty_integral_rules layout, a LinearLayout with a title section and the RecyclerView
 * rulesRV. bind finds base_title first and wraps it through BaseTitleBinding.bind, then finds
 * rulesRV. It builds the holder only when both exist; otherwise the NullPointerException names the
 * first missing id.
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

public final class AtyIntegralRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RecyclerView rulesRV;

  private AtyIntegralRulesBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleBinding baseTitle, @NonNull RecyclerView rulesRV) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.rulesRV = rulesRV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyIntegralRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyIntegralRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root. The parent, when given,
    // supplies only layout params.
    View root = inflater.inflate(R.layout.aty_integral_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyIntegralRulesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // Runs before rulesRV is looked up, so an exception from this call surfaces even if rulesRV
      // is missing too.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.rulesRV;
      RecyclerView rulesRV = ViewBindings.findChildViewById(rootView, id);
      if (rulesRV == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new AtyIntegralRulesBinding((LinearLayout) rootView, binding_baseTitle, rulesRV);
    }
    // Reached only through a break, with id equal to R.id.base_title or R.id.rulesRV, whichever
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
