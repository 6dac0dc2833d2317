/*
 * Binds the dialog_select_time layout, exposing cancel and confirm text views and two
 * DateTimePicker widgets for a start and an end value. inflate builds the view tree from the
 * layout and passes it to bind, which resolves all four views by id and fails with a
 * NullPointerException naming the first one not found. A returned binding therefore has every
 * field set.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.loper7.date_time_picker.DateTimePicker;
import com.syvolin.goods.train.client.R;

/**
 * ViewBinding for R.layout.dialog_select_time
 */
public final class DialogSelectTimeBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull

  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final DateTimePicker selectEndDate;

  @NonNull
  public final DateTimePicker selectStartDate;

  private DialogSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView okTv, @NonNull DateTimePicker selectEndDate,
      @NonNull DateTimePicker selectStartDate) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.okTv = okTv;
    this.selectEndDate = selectEndDate;
    this.selectStartDate = selectStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses parent for layout parameters; the flag
    // then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Order matters for the error: cancel_tv, ok_tv, select_end_date, then select_start_date, and
    // on a break id holds the one that failed.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.select_end_date;
      DateTimePicker selectEndDate = ViewBindings.findChildViewById(rootView, id);
      if (selectEndDate == null) {
        break missingId;
      }

      id = R.id.select_start_date;
      DateTimePicker selectStartDate = ViewBindings.findChildViewById(rootView, id);
      if (selectStartDate == null) {
        break missingId;
      }

      return new DialogSelectTimeBinding((RelativeLayout) rootView, cancelTv, okTv, selectEndDate,
          selectStartDate);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
