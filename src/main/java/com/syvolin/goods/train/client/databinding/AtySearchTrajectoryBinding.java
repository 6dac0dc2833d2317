/*
 * Wraps the aty_search_trajectory layout in an object whose public final fields give typed,
 * non-null access to sixteen children: a map view, a radio group with four radio buttons, a
 * spinner, several text views, two row containers and a nested title binding. inflate builds the
 * view tree and hands it to bind, which can also be called on an existing tree. bind resolves
 * every id in a fixed order and throws a NullPointerException naming the first absent one, so a
 * returned instance never has an unset field. The class stores references only and adds no
 * listeners or state.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.syvolin.goods.train.client.R;

public final class AtySearchTrajectoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carInfoLl;

  @NonNull
  public final LinearLayout selectTimeLl;

  /**
   * A binding for the included title layout rather than a View; the title's own children are
   * reached through it.
   */
  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final TextView trajectoryAvgMoveTv;

  @NonNull
  public final RadioButton trajectoryDiyDayRb;

  @NonNull
  public final TextView trajectoryEndAddressTv;

  /**
   * Only the reference is held; this class makes no lifecycle calls on the map view, so those stay
   * with the screen that owns it.
   */
  @NonNull
  public final MapView trajectoryMap;

  @NonNull
  public final TextView trajectoryMileTv;

  @NonNull
  public final TextView trajectoryMoveLongTv;

  /**
   * Held alongside the four radio buttons as separate fields; the binding sets no checked state
   * and no change listener.
   */
  @NonNull
  public final RadioGroup trajectoryRg;

  @NonNull
  public final Spinner trajectorySelectCarNumSpinner;

  @NonNull
  public final TextView trajectorySelectTimeTv;

  @NonNull
  public final TextView trajectoryStartAddressTv;

  @NonNull
  public final RadioButton trajectoryThreeDayRb;

  @NonNull
  public final RadioButton trajectoryTodayRb;

  @NonNull
  public final RadioButton trajectoryYesterdayRb;

  private AtySearchTrajectoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout carInfoLl,
      @NonNull LinearLayout selectTimeLl, @NonNull BaseTitleBinding title,
      @NonNull TextView trajectoryAvgMoveTv, @NonNull RadioButton trajectoryDiyDayRb,
      @NonNull TextView trajectoryEndAddressTv, @NonNull MapView trajectoryMap,
      @NonNull TextView trajectoryMileTv, @NonNull TextView trajectoryMoveLongTv,
      @NonNull RadioGroup trajectoryRg, @NonNull Spinner trajectorySelectCarNumSpinner,
      @NonNull TextView trajectorySelectTimeTv, @NonNull TextView trajectoryStartAddressTv,
      @NonNull RadioButton trajectoryThreeDayRb, @NonNull RadioButton trajectoryTodayRb,
      @NonNull RadioButton trajectoryYesterdayRb) {
    // Private and only called from bind after every lookup succeeded, which is what makes the
    // non-null annotations on these fields hold.
    this.rootView = rootView;
    this.carInfoLl = carInfoLl;
    this.selectTimeLl = selectTimeLl;
    this.title = title;
    this.trajectoryAvgMoveTv = trajectoryAvgMoveTv;
    this.trajectoryDiyDayRb = trajectoryDiyDayRb;
    this.trajectoryEndAddressTv = trajectoryEndAddressTv;
    this.trajectoryMap = trajectoryMap;
    this.trajectoryMileTv = trajectoryMileTv;
    this.trajectoryMoveLongTv = trajectoryMoveLongTv;
    this.trajectoryRg = trajectoryRg;
    this.trajectorySelectCarNumSpinner = trajectorySelectCarNumSpinner;
    this.trajectorySelectTimeTv = trajectorySelectTimeTv;
    this.trajectoryStartAddressTv = trajectoryStartAddressTv;
    this.trajectoryThreeDayRb = trajectoryThreeDayRb;
    this.trajectoryTodayRb = trajectoryTodayRb;
    this.trajectoryYesterdayRb = trajectoryYesterdayRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySearchTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySearchTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only as the source of layout params here; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_search_trajectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySearchTrajectoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Sixteen lookups run in the order below; if car_info_ll and select_time_ll are found but
    // title is absent, the break leaves id on title and the message ends in id/title.
    missingId: {
      id = R.id.car_info_ll;
      LinearLayout carInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLl == null) {
        break missingId;
      }

      id = R.id.select_time_ll;
      LinearLayout selectTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeLl == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check above, so BaseTitleBinding.bind
      // always gets a real view.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

      // Field names come from ids by dropping underscores and capitalizing the following letter,
      // so trajectory_avgMove_tv becomes trajectoryAvgMoveTv; renaming an id in the layout renames
      // its field.
      id = R.id.trajectory_avgMove_tv;
      TextView trajectoryAvgMoveTv = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryAvgMoveTv == null) {
        break missingId;
      }

      id = R.id.trajectory_diy_day_rb;
      RadioButton trajectoryDiyDayRb = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryDiyDayRb == null) {
        break missingId;
      }

      id = R.id.trajectory_end_address_tv;
      TextView trajectoryEndAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryEndAddressTv == null) {
        break missingId;
      }

      id = R.id.trajectory_map;
      MapView trajectoryMap = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryMap == null) {
        break missingId;
      }

      id = R.id.trajectory_mile_tv;
      TextView trajectoryMileTv = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryMileTv == null) {
        break missingId;
      }

      id = R.id.trajectory_moveLong_tv;
      TextView trajectoryMoveLongTv = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryMoveLongTv == null) {
        break missingId;
      }

      id = R.id.trajectory_rg;
      RadioGroup trajectoryRg = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryRg == null) {
        break missingId;
      }

      id = R.id.trajectory_select_car_num_spinner;
      Spinner trajectorySelectCarNumSpinner = ViewBindings.findChildViewById(rootView, id);
      if (trajectorySelectCarNumSpinner == null) {
        break missingId;
      }

      id = R.id.trajectory_select_time_tv;
      TextView trajectorySelectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (trajectorySelectTimeTv == null) {
        break missingId;
      }

      id = R.id.trajectory_start_address_tv;
      TextView trajectoryStartAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryStartAddressTv == null) {
        break missingId;
      }

      id = R.id.trajectory_three_day_rb;
      RadioButton trajectoryThreeDayRb = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryThreeDayRb == null) {
        break missingId;
      }

      id = R.id.trajectory_today_rb;
      RadioButton trajectoryTodayRb = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryTodayRb == null) {
        break missingId;
      }

      id = R.id.trajectory_yesterday_rb;
      RadioButton trajectoryYesterdayRb = ViewBindings.findChildViewById(rootView, id);
      if (trajectoryYesterdayRb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new AtySearchTrajectoryBinding((LinearLayout) rootView, carInfoLl, selectTimeLl,
          binding_title, trajectoryAvgMoveTv, trajectoryDiyDayRb, trajectoryEndAddressTv,
          trajectoryMap, trajectoryMileTv, trajectoryMoveLongTv, trajectoryRg,
          trajectorySelectCarNumSpinner, trajectorySelectTimeTv, trajectoryStartAddressTv,
          trajectoryThreeDayRb, trajectoryTodayRb, trajectoryYesterdayRb);
    }
    // Reached only through a break, so id names the first absent view in the order above, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
