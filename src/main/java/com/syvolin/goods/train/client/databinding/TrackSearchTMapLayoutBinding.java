/*
 * Binds the inflated track_search_t_map_layout to typed fields: a nested title binding, text
 * views, a radio group with four radio buttons, a spinner, two linear layouts and a WebView.
 * inflate builds the view tree from the layout resource and hands it to bind, which can also be
 * called directly on an existing view. bind resolves each child in a fixed order and leaves at the
 * first one that is absent, reporting that id by name. It builds the binding only when every
 * lookup succeeds, so each public field of a constructed instance refers to a real view under the
 * root. The root itself is private and returned by getRoot.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class TrackSearchTMapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carInfoLl;

  @NonNull
  public final LinearLayout selectTimeLl;

  /**
   * Unlike the other fields this is a binding, not a view: the title child is wrapped by
   * BaseTitleBinding, and callers reach its views through it.
   */
  @NonNull
  public final BaseTitleBinding title;

  @NonNull
  public final TextView trajectoryAvgMoveTv;

  @NonNull
  public final RadioButton trajectoryDiyDayRb;

  @NonNull
  public final TextView trajectoryEndAddressTv;

  @NonNull
  public final TextView trajectoryMileTv;

  @NonNull
  public final TextView trajectoryMoveLongTv;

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

  @NonNull
  public final TextView tvEndCollapse;

  @NonNull
  public final TextView tvEndExpend;

  @NonNull
  public final TextView tvStartCollapse;

  @NonNull
  public final TextView tvStartExpend;

  @NonNull
  public final WebView wvTrack;

  /**
   * Reached only from bind after every child has been found. Each argument is stored unchanged, so
   * the fields and the inflated views stay the same objects for the life of the binding.
   */
  private TrackSearchTMapLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carInfoLl, @NonNull LinearLayout selectTimeLl,
      @NonNull BaseTitleBinding title, @NonNull TextView trajectoryAvgMoveTv,
      @NonNull RadioButton trajectoryDiyDayRb, @NonNull TextView trajectoryEndAddressTv,
      @NonNull TextView trajectoryMileTv, @NonNull TextView trajectoryMoveLongTv,
      @NonNull RadioGroup trajectoryRg, @NonNull Spinner trajectorySelectCarNumSpinner,
      @NonNull TextView trajectorySelectTimeTv, @NonNull TextView trajectoryStartAddressTv,
      @NonNull RadioButton trajectoryThreeDayRb, @NonNull RadioButton trajectoryTodayRb,
      @NonNull RadioButton trajectoryYesterdayRb, @NonNull TextView tvEndCollapse,
      @NonNull TextView tvEndExpend, @NonNull TextView tvStartCollapse,
      @NonNull TextView tvStartExpend, @NonNull WebView wvTrack) {
    this.rootView = rootView;
    this.carInfoLl = carInfoLl;
    this.selectTimeLl = selectTimeLl;
    this.title = title;
    this.trajectoryAvgMoveTv = trajectoryAvgMoveTv;
    this.trajectoryDiyDayRb = trajectoryDiyDayRb;
    this.trajectoryEndAddressTv = trajectoryEndAddressTv;
    this.trajectoryMileTv = trajectoryMileTv;
    this.trajectoryMoveLongTv = trajectoryMoveLongTv;
    this.trajectoryRg = trajectoryRg;
    this.trajectorySelectCarNumSpinner = trajectorySelectCarNumSpinner;
    this.trajectorySelectTimeTv = trajectorySelectTimeTv;
    this.trajectoryStartAddressTv = trajectoryStartAddressTv;
    this.trajectoryThreeDayRb = trajectoryThreeDayRb;
    this.trajectoryTodayRb = trajectoryTodayRb;
    this.trajectoryYesterdayRb = trajectoryYesterdayRb;
    this.tvEndCollapse = tvEndCollapse;
    this.tvEndExpend = tvEndExpend;
    this.tvStartCollapse = tvStartCollapse;
    this.tvStartExpend = tvStartExpend;
    this.wvTrack = wvTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSearchTMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes are not resolved against any
    // parent and the view stays detached, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSearchTMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params during inflation while
    // attaching stays an explicit choice; if attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.track_search_t_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the fields; the first null ends the labeled block with id
   * still set to that view's id, which is then turned into the exception below.
   */
  @NonNull
  public static TrackSearchTMapLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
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
      // Looked up as a plain View because it is the root of the nested title layout, not a widget
      // used directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Checking of the title layout's own children is handed to BaseTitleBinding.bind here, and
      // this happens before any of the later ids below are looked up.
      BaseTitleBinding binding_title = BaseTitleBinding.bind(title);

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

      id = R.id.tv_end_collapse;
      TextView tvEndCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCollapse == null) {
        break missingId;
      }

      id = R.id.tv_end_expend;
      TextView tvEndExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvEndExpend == null) {
        break missingId;
      }

      id = R.id.tv_start_collapse;
      TextView tvStartCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCollapse == null) {
        break missingId;
      }

      id = R.id.tv_start_expend;
      TextView tvStartExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvStartExpend == null) {
        break missingId;
      }

      // The WebView is the final lookup, so if it alone is missing, every earlier view has already
      // been found but no binding is built.
      id = R.id.wv_track;
      WebView wvTrack = ViewBindings.findChildViewById(rootView, id);
      if (wvTrack == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a LinearLayout throws ClassCastException even
      // when every child was found.
      return new TrackSearchTMapLayoutBinding((LinearLayout) rootView, carInfoLl, selectTimeLl,
          binding_title, trajectoryAvgMoveTv, trajectoryDiyDayRb, trajectoryEndAddressTv,
          trajectoryMileTv, trajectoryMoveLongTv, trajectoryRg, trajectorySelectCarNumSpinner,
          trajectorySelectTimeTv, trajectoryStartAddressTv, trajectoryThreeDayRb, trajectoryTodayRb,
          trajectoryYesterdayRb, tvEndCollapse, tvEndExpend, tvStartCollapse, tvStartExpend,
          wvTrack);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view;
    // if trajectory_rg were absent the message would name trajectory_rg and stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
