/*
 * Binds the dialog_safe_select_time layout to typed fields so callers reach its calendar, close
 * icon, start and end time labels and header views without repeated lookups. A caller gets an
 * instance either from inflate, which builds the view tree and then calls bind, or by calling bind
 * on a tree it already has. bind resolves each required view in turn and throws if one is absent,
 * so every public field is set once a binding exists.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.widget.CalendarList;

/**
 * ViewBinding for R.layout.dialog_safe_select_time
 */
public final class DialogSafeSelectTimeBinding implements ViewBinding {

  /**
   * Top of the inflated tree, returned by getRoot; bind fills it by casting the view it was given.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final CalendarList calendar;

  @NonNull
  public final ImageView closeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final LinearLayout selectTimeLl;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final RelativeLayout topRl;

  private DialogSafeSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarList calendar, @NonNull ImageView closeTv, @NonNull TextView endTimeTv,
      @NonNull LinearLayout selectTimeLl, @NonNull TextView selectTimeTv,
      @NonNull TextView startTimeTv, @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.closeTv = closeTv;
    this.endTimeTv = endTimeTv;
    this.selectTimeLl = selectTimeLl;
    this.selectTimeTv = selectTimeTv;
    this.startTimeTv = startTimeTv;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSafeSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSafeSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater size the root from the parent's
    // layout parameters, while the flag below decides attaching; parent must not be null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_safe_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSafeSelectTimeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so id keeps only that view's id; if
    // both close_tv and endTimeTv were absent, the message names close_tv.
    missingId: {
      id = R.id.calendar;
      CalendarList calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.close_tv;
      ImageView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.select_time_ll;
      LinearLayout selectTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLl == null) {
        break missingId;
      }

      id = R.id.selectTimeTv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The cast assumes the given root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogSafeSelectTimeBinding((RelativeLayout) rootView, calendar, closeTv, endTimeTv,
          selectTimeLl, selectTimeTv, startTimeTv, topRl);
    }
    // Reached only after a break; the numeric id is turned into its resource name so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
