/*
 * Gives typed access to the dialog_g_x_z layout: a RelativeLayout root, two ImageViews, a TextView
 * and a ConstraintLayout. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up the four children by ID and returns a binding only when all are found; otherwise
 * it throws a NullPointerException naming the first missing one.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class DialogGXZBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final TextView lQ;

  @NonNull
  public final ConstraintLayout viewCl;

  private DialogGXZBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView gif, @NonNull TextView lQ, @NonNull ConstraintLayout viewCl) {
    this.rootView = rootView;
    this.delete = delete;
    this.gif = gif;
    this.lQ = lQ;
    this.viewCl = viewCl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGXZBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGXZBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is done afterwards by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_g_x_z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGXZBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order delete, gif, l_q, view_cl, and id is updated before each, so a
    // break leaves the failing ID in id.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.l_q;
      TextView lQ = ViewBindings.findChildViewById(rootView, id);
      if (lQ == null) {
        break missingId;
      }

      id = R.id.view_cl;
      ConstraintLayout viewCl = ViewBindings.findChildViewById(rootView, id);
      if (viewCl == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other view type raises
      // ClassCastException here.
      return new DialogGXZBinding((RelativeLayout) rootView, delete, gif, lQ, viewCl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
