/*
 * Keeps typed references to seven views of the item_safe_report layout: four text views, two
 * linear layouts and a relative layout, all found under a LinearLayout root. inflate builds the
 * layout and hands the root to bind, which resolves each child by id in turn and then calls the
 * private constructor, or throws naming the first id it could not find. Because bind stops on any
 * null, every field of a returned binding is set.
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

public final class ItemSafeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carNumberTv;

  @NonNull
  public final LinearLayout chaosuLl;

  @NonNull
  public final TextView clickLookTv;

  @NonNull
  public final TextView fatigueReminderCount;

  @NonNull
  public final RelativeLayout itemSafeReportRl;

  @NonNull
  public final LinearLayout pilaoLl;

  @NonNull
  public final TextView speedWarningCount;

  private ItemSafeReportBinding(@NonNull LinearLayout rootView, @NonNull TextView carNumberTv,
      @NonNull LinearLayout chaosuLl, @NonNull TextView clickLookTv,
      @NonNull TextView fatigueReminderCount, @NonNull RelativeLayout itemSafeReportRl,
      @NonNull LinearLayout pilaoLl, @NonNull TextView speedWarningCount) {
    this.rootView = rootView;
    this.carNumberTv = carNumberTv;
    this.chaosuLl = chaosuLl;
    this.clickLookTv = clickLookTv;
    this.fatigueReminderCount = fatigueReminderCount;
    this.itemSafeReportRl = itemSafeReportRl;
    this.pilaoLl = pilaoLl;
    this.speedWarningCount = speedWarningCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so the value passed to bind is the
    // layout's own root view rather than the parent. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_safe_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order and stop at the first null. For example, if pilaoLl and
    // speedWarningCount are both absent, id was last set to R.id.pilaoLl before the break, so only
    // pilaoLl is reported.
    missingId: {
      id = R.id.carNumberTv;
      TextView carNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTv == null) {
        break missingId;
      }

      id = R.id.chaosuLl;
      LinearLayout chaosuLl = ViewBindings.findChildViewById(rootView, id);
      if (chaosuLl == null) {
        break missingId;
      }

      id = R.id.click_look_tv;
      TextView clickLookTv = ViewBindings.findChildViewById(rootView, id);
      if (clickLookTv == null) {
        break missingId;
      }

      id = R.id.fatigueReminderCount;
      TextView fatigueReminderCount = ViewBindings.findChildViewById(rootView, id);
      if (fatigueReminderCount == null) {
        break missingId;
      }

      id = R.id.item_safe_report_rl;
      RelativeLayout itemSafeReportRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSafeReportRl == null) {
        break missingId;
      }

      id = R.id.pilaoLl;
      LinearLayout pilaoLl = ViewBindings.findChildViewById(rootView, id);
      if (pilaoLl == null) {
        break missingId;
      }

      id = R.id.speedWarningCount;
      TextView speedWarningCount = ViewBindings.findChildViewById(rootView, id);
      if (speedWarningCount == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-view message, if the layout's
      // root is not a LinearLayout.
      return new ItemSafeReportBinding((LinearLayout) rootView, carNumberTv, chaosuLl, clickLookTv,
          fatigueReminderCount, itemSafeReportRl, pilaoLl, speedWarningCount);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
