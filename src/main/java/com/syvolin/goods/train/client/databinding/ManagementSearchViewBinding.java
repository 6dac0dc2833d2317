/*
 * Holds typed references to the views of the management_search_view layout: an EditText, a
 * TextView, an ImageView and a RelativeLayout under a LinearLayout root. Both inflate overloads
 * end in bind. bind looks up each child by id and hands the results to the private constructor, so
 * a binding exists only once every view has been found. All fields are final and set once, which
 * ties each binding to the single view tree it was built from.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ManagementSearchViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ImageView searchViewPop;

  @NonNull
  public final RelativeLayout searchViewRl;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private ManagementSearchViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEdit, @NonNull TextView searchTv,
      @NonNull ImageView searchViewPop, @NonNull RelativeLayout searchViewRl) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.searchTv = searchTv;
    this.searchViewPop = searchViewPop;
    this.searchViewRl = searchViewRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagementSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagementSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately below, so parent must be non-null when attachToParent is true or addView
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.management_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagementSearchViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.search_view_pop;
      ImageView searchViewPop = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPop == null) {
        break missingId;
      }

      id = R.id.search_view_rl;
      RelativeLayout searchViewRl = ViewBindings.findChildViewById(rootView, id);
      if (searchViewRl == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root that is not
      // a LinearLayout fails with ClassCastException.
      return new ManagementSearchViewBinding((LinearLayout) rootView, searchEdit, searchTv,
          searchViewPop, searchViewRl);
    }
    // id still holds the failed lookup, so if search_tv is absent the message ends with that
    // view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
