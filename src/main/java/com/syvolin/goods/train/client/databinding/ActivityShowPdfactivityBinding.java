/*
 * Inflates or wraps the activity_show_pdfactivity layout. It holds a PDFView and a title bar
 * wrapped in BaseTitleBinding, under a LinearLayoutCompat root. inflate builds the tree and calls
 * bind. bind finds the PDF view first and then the title view by R.id.title_rl, and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.syvolin.goods.train.client.R;

public final class ActivityShowPdfactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final PDFView pdfView;

  /**
   * Built from the view with id title_rl, so this field's name follows that id rather than
   * base_title.
   */
  @NonNull
  public final BaseTitleBinding titleRl;

  private ActivityShowPdfactivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PDFView pdfView, @NonNull BaseTitleBinding titleRl) {
    this.rootView = rootView;
    this.pdfView = pdfView;
    this.titleRl = titleRl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat, which narrows ViewBinding's View return type for callers.
    return rootView;
  }

  @NonNull
  public static ActivityShowPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowPdfactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The PDF view is checked before the title, so if both are absent the message names pdfView.
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title_rl;
      View titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }
      BaseTitleBinding binding_titleRl = BaseTitleBinding.bind(titleRl);

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityShowPdfactivityBinding((LinearLayoutCompat) rootView, pdfView,
          binding_titleRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
