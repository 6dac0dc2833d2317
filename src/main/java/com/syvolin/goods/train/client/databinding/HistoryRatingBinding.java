/*
 * Gives typed access to the history_rating layout's six child views plus its root. bind looks up
 * each child by id in a fixed order and passes them to the private constructor. If a child is
 * missing, it throws a NullPointerException naming the first missing id. The inflate overloads
 * inflate the layout and pass its root to bind.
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

public final class HistoryRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView createDate;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout historyRatingLl;

  @NonNull
  public final TextView natrnk;

  @NonNull
  public final TextView prornk;

  @NonNull
  public final LinearLayout ratingLL;

  @NonNull
  public final TextView time;

  private HistoryRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumber,
      @NonNull TextView createDate, @NonNull LinearLayout historyRatingLl, @NonNull TextView natrnk,
      @NonNull TextView prornk, @NonNull LinearLayout ratingLL, @NonNull TextView time) {
    this.rootView = rootView;
    this.carNumber = carNumber;
    this.createDate = createDate;
    this.historyRatingLl = historyRatingLl;
    this.natrnk = natrnk;
    this.prornk = prornk;
    this.ratingLL = ratingLL;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs both for its
    // lookups and for historyRatingLl; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.history_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.carNumber;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, since this view is the root and a search of its
      // children would not match it; no null check is needed because rootView is non-null.
      LinearLayout historyRatingLl = (LinearLayout) rootView;

      id = R.id.natrnk;
      TextView natrnk = ViewBindings.findChildViewById(rootView, id);
      if (natrnk == null) {
        break missingId;
      }

      id = R.id.prornk;
      TextView prornk = ViewBindings.findChildViewById(rootView, id);
      if (prornk == null) {
        break missingId;
      }

      id = R.id.ratingLL;
      LinearLayout ratingLL = ViewBindings.findChildViewById(rootView, id);
      if (ratingLL == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new HistoryRatingBinding((LinearLayout) rootView, carNumber, createDate,
          historyRatingLl, natrnk, prornk, ratingLL, time);
    }
    // Example: if ratingLL is missing, the break at that check leaves id as R.id.ratingLL, so the
    // message ends in id/ratingLL and the time check never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
