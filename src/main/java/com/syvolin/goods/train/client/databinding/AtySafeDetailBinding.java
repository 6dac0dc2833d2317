/*
 * Turns the safety detail layout into typed view fields: fifteen direct children, mostly text
 * views, plus one list and one inner linear container, with no title include. inflate builds the
 * tree from the layout resource and passes its root to bind. bind looks the ids up one after
 * another in the order the fields are declared. It throws at the first missing view, naming it, so
 * a binding exists only when all fifteen were found. The root is cast to LinearLayout, and getRoot
 * returns it under that type.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtySafeDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout rather than a plain View, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView alarmName;

  @NonNull
  public final TextView alarmNameHazardTitle;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView dateTimeTitle;

  @NonNull
  public final TextView directionName;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numTitleTv;

  /**
   * The only list in this layout, typed as a RecyclerView. An adapter still has to be attached by
   * the caller; bind only finds the view.
   */
  @NonNull
  public final RecyclerView safeHazardRv;

  /**
   * An inner LinearLayout found by id like the text views. It is a separate view from the root,
   * even though both have the same type.
   */
  @NonNull
  public final LinearLayout safeInfoLl;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView statusName;

  @NonNull
  public final TextView totalMileage;

  /**
   * Fourteen of the sixteen parameters are TextView or LinearLayout pairs of the same type. The
   * compiler cannot catch two of them being swapped, so parameter order must be kept in step with
   * the call in bind.
   */
  private AtySafeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView addressTitle, @NonNull TextView alarmName,
      @NonNull TextView alarmNameHazardTitle, @NonNull TextView altitude,
      @NonNull TextView dateTime, @NonNull TextView dateTimeTitle, @NonNull TextView directionName,
      @NonNull TextView num, @NonNull TextView numTitleTv, @NonNull RecyclerView safeHazardRv,
      @NonNull LinearLayout safeInfoLl, @NonNull TextView speed, @NonNull TextView statusName,
      @NonNull TextView totalMileage) {
    this.rootView = rootView;
    this.address = address;
    this.addressTitle = addressTitle;
    this.alarmName = alarmName;
    this.alarmNameHazardTitle = alarmNameHazardTitle;
    this.altitude = altitude;
    this.dateTime = dateTime;
    this.dateTimeTitle = dateTimeTitle;
    this.directionName = directionName;
    this.num = num;
    this.numTitleTv = numTitleTv;
    this.safeHazardRv = safeHazardRv;
    this.safeInfoLl = safeInfoLl;
    this.speed = speed;
    this.statusName = statusName;
    this.totalMileage = totalMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySafeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySafeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params. When
    // attaching, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_safe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySafeDetailBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported by name.
    int id;
    // Example: if altitude is missing, the four lookups before it succeed, id holds R.id.altitude
    // at the break, and the ten views after it are never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.alarmName;
      TextView alarmName = ViewBindings.findChildViewById(rootView, id);
      if (alarmName == null) {
        break missingId;
      }

      id = R.id.alarmNameHazardTitle;
      TextView alarmNameHazardTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmNameHazardTitle == null) {
        break missingId;
      }

      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.dateTimeTitle;
      TextView dateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeTitle == null) {
        break missingId;
      }

      id = R.id.directionName;
      TextView directionName = ViewBindings.findChildViewById(rootView, id);
      if (directionName == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numTitleTv;
      TextView numTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numTitleTv == null) {
        break missingId;
      }

      // A view found under this id that is not a RecyclerView makes this assignment throw a
      // ClassCastException, not the missing-view exception.
      id = R.id.safe_hazard_rv;
      RecyclerView safeHazardRv = ViewBindings.findChildViewById(rootView, id);
      if (safeHazardRv == null) {
        break missingId;
      }

      id = R.id.safe_info_ll;
      LinearLayout safeInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (safeInfoLl == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.statusName;
      TextView statusName = ViewBindings.findChildViewById(rootView, id);
      if (statusName == null) {
        break missingId;
      }

      id = R.id.totalMileage;
      TextView totalMileage = ViewBindings.findChildViewById(rootView, id);
      if (totalMileage == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Swapping two TextView
      // arguments still compiles but binds the wrong fields.
      return new AtySafeDetailBinding((LinearLayout) rootView, address, addressTitle, alarmName,
          alarmNameHazardTitle, altitude, dateTime, dateTimeTitle, directionName, num, numTitleTv,
          safeHazardRv, safeInfoLl, speed, statusName, totalMileage);
    }
    // Reached only by a break, so id is always the resource id of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
