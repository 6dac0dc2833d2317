/*
 * Binds the item_report_detail layout: a LinearLayout root holding an ImageView, a plain View and
 * a TextView, each exposed as a public final field. inflate builds the layout and passes its root
 * to bind. bind looks up the three children in a fixed order and either builds the binding or
 * throws an exception that names the first id it could not find.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class ItemReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemReportDetailIcon;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView title;

  private ItemReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemReportDetailIcon, @NonNull View lineView, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemReportDetailIcon = itemReportDetailIcon;
    this.lineView = lineView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than the parent, so bind receives the right
    // view; parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.item_report_detail, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, lineView, then title. For a layout missing only title, id ends as
    // R.id.title, and that name is reported.
    missingId: {
      id = R.id.item_report_detail_icon;
      ImageView itemReportDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemReportDetailIcon == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemReportDetailBinding((LinearLayout) rootView, itemReportDetailIcon, lineView,
          title);
    }
    // Reached only through a break; the NullPointerException carries the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
