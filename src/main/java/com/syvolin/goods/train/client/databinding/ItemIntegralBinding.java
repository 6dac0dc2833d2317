/*
 * Binds the item_integral layout to typed fields so callers need no repeated lookups. inflate
 * builds the view tree, bind resolves its four required children, and the private constructor
 * stores them with the root. Both inflate paths end in bind, so a binding exists only once every
 * child has been found.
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

public final class ItemIntegralBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView integralScore;

  @NonNull
  public final TextView integralTime;

  @NonNull
  public final TextView integralTitle;

  @NonNull
  public final View view;

  private ItemIntegralBinding(@NonNull LinearLayout rootView, @NonNull TextView integralScore,
      @NonNull TextView integralTime, @NonNull TextView integralTitle, @NonNull View view) {
    this.rootView = rootView;
    this.integralScore = integralScore;
    this.integralTime = integralTime;
    this.integralTitle = integralTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params built by a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be built for the root; attaching is done
    // by hand below when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first child that was
    // missing, and later children are never searched.
    missingId: {
      id = R.id.integralScore;
      TextView integralScore = ViewBindings.findChildViewById(rootView, id);
      if (integralScore == null) {
        break missingId;
      }

      id = R.id.integralTime;
      TextView integralTime = ViewBindings.findChildViewById(rootView, id);
      if (integralTime == null) {
        break missingId;
      }

      id = R.id.integralTitle;
      TextView integralTitle = ViewBindings.findChildViewById(rootView, id);
      if (integralTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemIntegralBinding((LinearLayout) rootView, integralScore, integralTime,
          integralTitle, view);
    }
    // getResourceName gives the id in package:type/entry form, which reads better than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
