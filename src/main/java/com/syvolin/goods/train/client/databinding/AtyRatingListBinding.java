/*
 * Binds the aty_rating_list layout to a title bar binding, a LinearLayout under noDataLl, a
 * RelativeLayout under rating_list_rl and a RecyclerView under rating_list_rv. All four must be
 * present or bind throws. The binding sets no visibility, so deciding between the noDataLl layout
 * and the list is left to its users.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtyRatingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final RelativeLayout ratingListRl;

  @NonNull
  public final RecyclerView ratingListRv;

  private AtyRatingListBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull LinearLayout noDataLl, @NonNull RelativeLayout ratingListRl,
      @NonNull RecyclerView ratingListRv) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.noDataLl = noDataLl;
    this.ratingListRl = ratingListRl;
    this.ratingListRv = ratingListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyRatingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyRatingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root and not the parent; addView
    // attaches it afterwards.
    View root = inflater.inflate(R.layout.aty_rating_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyRatingListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // The only normal exit is the return inside this block; leaving the block means the view for
    // id was not found.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // An exception from BaseTitleBinding.bind propagates before noDataLl and the later views are
      // checked.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.noDataLl;
      LinearLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
        break missingId;
      }

      id = R.id.rating_list_rl;
      RelativeLayout ratingListRl = ViewBindings.findChildViewById(rootView, id);
      if (ratingListRl == null) {
        break missingId;
      }

      id = R.id.rating_list_rv;
      RecyclerView ratingListRv = ViewBindings.findChildViewById(rootView, id);
      if (ratingListRv == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws ClassCastException.
      return new AtyRatingListBinding((LinearLayout) rootView, binding_baseTitle, noDataLl,
          ratingListRl, ratingListRv);
    }
    // Converts the failing ID, for example the one for rating_list_rv, into its package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
