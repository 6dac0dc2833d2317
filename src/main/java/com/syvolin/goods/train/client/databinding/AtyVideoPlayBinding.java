/*
 * Wraps the aty_video_play layout, whose only looked-up child is a JzvdPlayer, in a binding
 * object. The inflate overloads end in bind, which returns the binding when jzVideo is present and
 * otherwise throws a NullPointerException naming that ID.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;
import com.syvolin.goods.train.client.tools.widget.JzvdPlayer;

public final class AtyVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JzvdPlayer jzVideo;

  /**
   * Private, so instances come only from bind after jzVideo has been found.
   */
  private AtyVideoPlayBinding(@NonNull ConstraintLayout rootView, @NonNull JzvdPlayer jzVideo) {
    this.rootView = rootView;
    this.jzVideo = jzVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.aty_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jzVideo;
      // The assignment casts the found view to JzvdPlayer, so a view of another class under this
      // ID throws ClassCastException.
      JzvdPlayer jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new AtyVideoPlayBinding((ConstraintLayout) rootView, jzVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
