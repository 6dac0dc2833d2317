/*
 * Binds the aty_guide layout, a RelativeLayout whose only required child is the TextView tiaoGuo.
 * inflate builds the layout unattached and hands it to bind, which either returns the holder or
 * throws a NullPointerException naming tiaoGuo.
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

import com.syvolin.goods.train.client.R;

public final class AtyGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tiaoGuo;

  private AtyGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView tiaoGuo) {
    this.rootView = rootView;
    this.tiaoGuo = tiaoGuo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_guide, parent, false);
    // Attaching by hand after inflating with false keeps bind working on the layout root. A null
    // parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tiaoGuo;
      TextView tiaoGuo = ViewBindings.findChildViewById(rootView, id);
      if (tiaoGuo == null) {
        break missingId;
      }

      // Reached only when tiaoGuo was found. The root must be a RelativeLayout or the cast throws.
      return new AtyGuideBinding((RelativeLayout) rootView, tiaoGuo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
